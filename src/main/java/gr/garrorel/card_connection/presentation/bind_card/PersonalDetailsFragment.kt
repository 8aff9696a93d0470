/*
 * Collects a phone number, email, birth date and consent checkboxes for card binding, then passes
 * them to a ValidationViewModel and reacts to its LiveData by showing error dialogs or navigating.
 * When next is pressed, the field text goes into msisdnValidationBuilder and the checkbox states
 * into viewModel.gdprBuilder, and validate receives the built result. The birth date reaches the
 * builder only through the date picker callback. Observers are registered against
 * viewLifecycleOwner after the click listeners, so every outcome of validate is handled by the
 * observer methods below.
 */
package gr.garrorel.card_connection.presentation.bind_card

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.res.ResourcesCompat
import androidx.lifecycle.lifecycleScope
import androidx.navigation.NavController
import androidx.navigation.fragment.findNavController
import com.wdullaer.materialdatetimepicker.date.DatePickerDialog
import gr.garrorel.card_connection.R
import gr.garrorel.card_connection.databinding.FragmentPersonalDetailsBinding
import gr.garrorel.card_connection.presentation.ValidationViewModel
import gr.garrorel.common.extensions.hideKeyboard
import gr.garrorel.common.extensions.navigateSafe
import gr.garrorel.shellsmart.framework.base.BaseFragment
import gr.garrorel.shellsmart.framework.base.Message
import gr.garrorel.shellsmart.logEventToFirebase
import gr.garrorel.shellsmart.logScreenToFirebase
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.GregorianCalendar
import java.util.Locale
import java.util.TimeZone
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.sharedViewModel

class PersonalDetailsFragment : BaseFragment<FragmentPersonalDetailsBinding>() {
    /**
     * Obtained through Koin's sharedViewModel, so gdprBuilder and the LiveData values belong to
     * the activity-scoped instance rather than to this fragment alone.
     */
    private val viewModel: ValidationViewModel by sharedViewModel()
    /**
     * Accumulates msisdn, email and birthdate between interactions. It lives as long as the
     * fragment instance, so a picked birthdate persists until another date is chosen.
     */
    private val msisdnValidationBuilder = ValidationBuilder.MsisdnValidationBuilder()
    private val navController: NavController by lazy { findNavController() }
    /**
     * Holds the last picked date. It starts at the current time, so the picker opens on today
     * until a date is chosen, and updateLabel formats from it.
     */
    private val calendar = Calendar.getInstance()

    override fun inflateViewBinding(inflater: LayoutInflater, container: ViewGroup?): FragmentPersonalDetailsBinding {
        return FragmentPersonalDetailsBinding.inflate(inflater, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupViews()
        setupGdprViews()
        observeViewModel()
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so returning from the terms screen logs the screen again.
        logScreenToFirebase(R.string.registration_log_screen_name_bind_card_add_info)
    }

    private fun setupViews() {
        binding.dateEditText.setOnClickListener {
            hideKeyboard()
            showDatePickerDialog()
        }
        // Stops the long-press text menu, leaving the picker as the way to fill the field.
        binding.dateEditText.isLongClickable = false

        // The typeface is applied only while a context is available; otherwise the layout's
        // default font stays.
        context?.let {
            val typeface = ResourcesCompat.getFont(it, R.font.roboto_regular)
            binding.mobilePhoneTextInputLayout.typeface = typeface
            binding.dateEditTextInputLayout.typeface = typeface
            binding.emailTextInputLayout.typeface = typeface
        }

        binding.nextButton.setOnClickListener {
            // Field text is read at click time, so the builder holds whatever is in the fields
            // when next is pressed.
            msisdnValidationBuilder.setMsisdn("${binding.mobilePhoneEditText.text}")
            msisdnValidationBuilder.setEmail("${binding.emailEditText.text}")
            // Consent flags are written to the view model's builder before validate is called, so
            // the validation sees the current checkbox states.
            viewModel.gdprBuilder.apply {
                terms = binding.profileRegistrationGdpr.checkboxLoyaltyTermsImageView.isChecked
                informationProcessing = binding.profileRegistrationGdpr.checkboxInformationProcessingImageView.isChecked
                loyaltyCommunications = binding.profileRegistrationGdpr.checkboxLoyaltyCommunicationsImageView.isChecked
            }
            viewModel.validate(msisdnValidationBuilder.build())
        }

        binding.skipButton.setOnClickListener {
            logEventToFirebase(
                R.string.registration_log_action_category_errors,
                R.string.registration_log_action_name_skip
            )
            // Navigation does not happen here; it follows when skippedRegistration emits and the
            // observer calls navigateToHome.
            viewModel.skipRegistration()
        }
    }

    private fun setupGdprViews() {
        binding.profileRegistrationGdpr.checkboxLoyaltyTermsTextView.setOnClickListener {
            navigateToGdpr(0)
        }

        binding.profileRegistrationGdpr.checkboxInformationProcessingTextView.setOnClickListener {
            navigateToGdpr(1)
        }

        // Next is enabled only while both the terms and the information-processing boxes are
        // checked. Each listener reads the other box's current state, and loyalty communications
        // has no effect on the button.
        binding.profileRegistrationGdpr.checkboxLoyaltyTermsImageView.setOnCheckedChangeListener { _, isChecked ->
            binding.nextButton.isEnabled = isChecked && binding.profileRegistrationGdpr.checkboxInformationProcessingImageView.isChecked
        }

        binding.profileRegistrationGdpr.checkboxInformationProcessingImageView.setOnCheckedChangeListener { _, isChecked ->
            binding.nextButton.isEnabled = isChecked && binding.profileRegistrationGdpr.checkboxLoyaltyTermsImageView.isChecked
        }
    }

    private fun observeViewModel() {
        // The Boolean error streams go to show methods that ignore false, so clearing an error
        // shows nothing.
        viewModel.errorMessage.observe(viewLifecycleOwner, ::showSnackbarMessage)
        viewModel.navigateOtp.observe(viewLifecycleOwner) { navigateToActivationCode() }
        // A failed OTP leads to the same activation code screen as navigateOtp, but only when the
        // value is true.
        viewModel.otpFailed.observe(viewLifecycleOwner) { otpFailed ->
            if (otpFailed) {
                navigateToActivationCode()
            }
        }
        viewModel.navigateCardNumber.observe(viewLifecycleOwner) { navigateToCardNumber() }
        viewModel.emptyEmailError.observe(viewLifecycleOwner, ::showEmptyEmailError)
        viewModel.invalidEmailError.observe(viewLifecycleOwner, ::showInvalidEmailError)
        viewModel.birthDateError.observe(viewLifecycleOwner, ::showEmptyBirthDateError)
        viewModel.emptyMsisdnError.observe(viewLifecycleOwner, ::showEmptyMsisdnError)
        viewModel.invalidMsisdnError.observe(viewLifecycleOwner, ::showInvalidMsisdnError)
        viewModel.skippedRegistration.observe(viewLifecycleOwner) { navigateToHome() }
    }

    private fun showEmptyEmailError(show: Boolean) {
        if (!show) return
        // The dialog is shown from a coroutine tied to the view lifecycle, so it is cancelled if
        // the view is destroyed first.
        viewLifecycleOwner.lifecycleScope.launch {
            showErrorDialog(
                Message.Local(
                    R.string.email_empty_error,
                    "registration_screen_empty_email",
                ),
            )
        }
    }

    private fun showInvalidEmailError(show: Boolean) {
        if (!show) return
        viewLifecycleOwner.lifecycleScope.launch {
            showErrorDialog(
                Message.Local(
                    R.string.email_invalid_error,
                    "registration_screen_invalid_email",
                ),
            )
        }
    }

    private fun showEmptyBirthDateError(show: Boolean) {
        if (!show) return
        viewLifecycleOwner.lifecycleScope.launch {
            showErrorDialog(
                Message.Local(
                    R.string.birthdate_empty_error,
                    "registration_screen_empty_date",
                ),
            )
        }
    }

    private fun showEmptyMsisdnError(show: Boolean) {
        if (!show) return
        viewLifecycleOwner.lifecycleScope.launch {
            showErrorDialog(
                Message.Local(
                    R.string.msisdn_empty_error,
                    "emptyPhoneNumber",
                ),
            )
        }
    }

    private fun showInvalidMsisdnError(show: Boolean) {
        if (!show) return
        viewLifecycleOwner.lifecycleScope.launch {
            showErrorDialog(
                Message.Local(
                    R.string.msisdn_invalid_error,
                    "validPhonenumber",
                ),
            )
        }
    }

    private fun navigateToHome() {
        navigateSafe(PersonalDetailsFragmentDirections.toHome())
    }

    private fun navigateToActivationCode() {
        navigateSafe(PersonalDetailsFragmentDirections.toActivationCodeBind(false))
    }

    private fun navigateToCardNumber() {
        navigateSafe(PersonalDetailsFragmentDirections.toCardNumber(false))
    }

    private fun navigateToGdpr(index: Int) {
        // Index 0 maps to "0001" and any other index maps to "0002". The two clickable texts pass
        // 0 and 1.
        navController.navigate(PersonalDetailsFragmentDirections.toDynamicTerms(if (index == 0) "0001" else "0002"))
    }

    private fun showDatePickerDialog() {
        // The picker's month is written straight into Calendar.MONTH and is seeded from it, so
        // both use the same zero-based months.
        val datePickerDialog = DatePickerDialog.newInstance({ _, year, monthOfYear, dayOfMonth ->
            calendar.set(Calendar.YEAR, year)
            calendar.set(Calendar.MONTH, monthOfYear)
            calendar.set(Calendar.DAY_OF_MONTH, dayOfMonth)
            // The birth date is sent as midnight of the chosen day in GMT, as whole seconds since
            // the epoch. For example, 1 January 2000 gives 946684800.
            val utilCal = GregorianCalendar(year, monthOfYear, dayOfMonth, 0, 0)
            utilCal.timeZone = TimeZone.getTimeZone("GMT")
            msisdnValidationBuilder.setBirthdate("${utilCal.timeInMillis / 1000}")
            updateLabel()
        }, calendar[Calendar.YEAR], calendar[Calendar.MONTH], calendar[Calendar.DAY_OF_MONTH])
        // Opening on the year list avoids stepping back month by month from today to reach a birth
        // year.
        datePickerDialog.showYearPickerFirst(true)
        datePickerDialog.show(childFragmentManager, "DatePickerDialog")
    }

    private fun updateLabel() {
        // The pattern is fixed to dd/MM/yyyy whatever the locale, so 5 March 1990 shows as
        // 05/03/1990.
        val simpleDateFormat = SimpleDateFormat("dd/MM/yyyy", Locale.getDefault())
        binding.dateEditText.setText(simpleDateFormat.format(calendar.time))
    }
}
