/*
 * Collects a user's personal details and consent choices for card creation, then hands them to a
 * shared ValidationViewModel and reacts to the results. Text fields are read only when Next is
 * tapped and copied into an injected PersonalDetailsBuilder. The birth date is set into that
 * builder separately, from the date picker callback. Consents go into viewModel.gdprBuilder before
 * virtualValidate is called. Outcomes come back as LiveData that observeViewModel turns into error
 * dialogs or navigation. The calendar field is shared by the picker, which writes it, and
 * updateLabel, which formats it.
 */
package gr.garrorel.card_connection.presentation.create_card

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
import gr.garrorel.card_connection.databinding.FragmentPersonalDetailsCreationBinding
import gr.garrorel.card_connection.presentation.ValidationViewModel
import gr.garrorel.card_connection.presentation.bind_card.ActivationCodeFragmentDirections
import gr.garrorel.common.extensions.hideKeyboard
import gr.garrorel.common.extensions.navigateSafe
import gr.garrorel.shellsmart.logEventToFirebase
import gr.garrorel.shellsmart.logScreenToFirebase
import gr.garrorel.shellsmart.framework.base.BaseFragment
import gr.garrorel.shellsmart.framework.base.Message
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.GregorianCalendar
import java.util.Locale
import java.util.TimeZone
import kotlinx.coroutines.launch
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.sharedViewModel

class PersonalDetailsCreationFragment : BaseFragment<FragmentPersonalDetailsCreationBinding>() {

    /**
     * Obtained with Koin's sharedViewModel, so it is scoped to the host activity, and other
     * screens in the flow see the same LiveData and gdprBuilder.
     */
    private val viewModel by sharedViewModel<ValidationViewModel>()
    /**
     * Only the date picker callback sets the birth date here; only buildAndValidate sets the other
     * fields, so a picked date stays in the builder across repeated Next taps.
     */
    private val personalDetailsBuilder by inject<VirtualValidationBuilder.PersonalDetailsBuilder>()
    private val navController: NavController by lazy { findNavController() }

    /**
     * Starts at the current date, so the first picker opens on today; after a pick it opens on the
     * last chosen day.
     */
    private val calendar = Calendar.getInstance()

    override fun inflateViewBinding(inflater: LayoutInflater, container: ViewGroup?) =
        FragmentPersonalDetailsCreationBinding.inflate(
            inflater,
            container,
            false
        )

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Views and listeners are wired before observers are registered.
        setupViews()
        setupGdprViews()
        observeViewModel()
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so returning from the terms screen logs the screen again.
        logScreenToFirebase(R.string.registration_log_screen_name_create_card_add_info)
    }

    private fun setupViews() {
        with(binding.dateEditText) {
            // The date is only chosen through the picker; the keyboard is hidden first so it does
            // not stay open behind the dialog.
            setOnClickListener {
                this@PersonalDetailsCreationFragment.hideKeyboard()
                showDatePickerDialog()
            }
            // Turning off long click keeps the text selection and paste menu from offering another
            // way to enter the date.
            isLongClickable = false
        }
        // Fonts are applied only while a context is available.
        context?.let {
            val typeface = ResourcesCompat.getFont(it, R.font.roboto_regular)
            with(binding.nameEditText) {
                this.typeface = typeface
            }
            with(binding.surnameEditText) {
                this.typeface = typeface
            }
            with(binding.mobilePhoneTextInputLayout) {
                this.typeface = typeface
            }
            with(binding.dateEditTextInputLayout) {
                this.typeface = typeface
            }
            with(binding.emailTextInputLayout) {
                this.typeface = typeface
            }
        }
        with(binding.nextButton) {
            // Validation starts here; whether the button can be tapped is controlled by the
            // consent checkbox listeners below.
            setOnClickListener { buildAndValidate() }
        }
        with(binding.skipButton) {
            // The event is logged before skipRegistration; navigation home happens later, through
            // the skippedRegistration observer.
            setOnClickListener {
                logEventToFirebase(
                    R.string.registration_log_action_category_create_card_errors,
                    R.string.registration_log_action_name_skip
                )
                viewModel.skipRegistration()
            }
        }
    }

    private fun setupGdprViews() {
        with(binding.profileRegistrationGdpr.checkboxLoyaltyTermsTextView) {
            setOnClickListener {
                // Index 0 opens the loyalty terms document; see navigateToGdpr for the mapping.
                navigateToGdpr(0)
            }
        }
        with(binding.profileRegistrationGdpr.checkboxInformationProcessingTextView) {
            setOnClickListener {
                navigateToGdpr(1)
            }
        }

        // Next is enabled only when both loyalty terms and information processing are checked.
        // Each listener reads the other box's current state, so either order of checking works.
        // Loyalty communications does not gate the button.
        with(binding.profileRegistrationGdpr.checkboxLoyaltyTermsImageView) {
            setOnCheckedChangeListener { _, isChecked ->
                binding.nextButton.isEnabled =
                    isChecked && binding.profileRegistrationGdpr.checkboxInformationProcessingImageView.isChecked
            }
        }

        with(binding.profileRegistrationGdpr.checkboxInformationProcessingImageView) {
            setOnCheckedChangeListener { _, isChecked ->
                binding.nextButton.isEnabled =
                    isChecked && binding.profileRegistrationGdpr.checkboxLoyaltyTermsImageView.isChecked
            }
        }
    }

    private fun observeViewModel() {
        with(viewModel) {
            // Observers are bound to viewLifecycleOwner, so they are removed when the view is
            // destroyed and registered again when it is recreated.
            errorMessage.observe(viewLifecycleOwner, ::showSnackbarMessage)
            navigateCardNumber.observe(viewLifecycleOwner) { navigateToCardNumber() }
            cardFound.observe(viewLifecycleOwner, ::navigateCardFound)
            // The card creation step is where the server reports a phone number already in use.
            navigatePhoneNumberFound.observe(viewLifecycleOwner) {
                navigateSafe(ActivationCodeFragmentDirections.toPhoneNumberFound())
            }
            navigateOtp.observe(viewLifecycleOwner) { navigateToActivationCode() }
            // Only a true value navigates; false is ignored.
            otpFailed.observe(viewLifecycleOwner) { shouldNavigate ->
                if (shouldNavigate) {
                    navigateToActivationCode()
                }
            }
            emptyEmailError.observe(viewLifecycleOwner, ::showEmptyEmailError)
            invalidEmailError.observe(viewLifecycleOwner, ::showInvalidEmailError)
            birthDateError.observe(viewLifecycleOwner, ::showEmptyBirthDateError)
            emptyMsisdnError.observe(viewLifecycleOwner, ::showEmptyMsisdnError)
            invalidMsisdnError.observe(viewLifecycleOwner, ::showInvalidMsisdnError)
            skippedRegistration.observe(viewLifecycleOwner) { navigateToHome() }
        }
    }

    /**
     * Each error observer gets a flag and shows a dialog only when it is true. The dialog is
     * launched in the view's lifecycleScope, so it is cancelled if the view goes away first.
     */
    private fun showEmptyEmailError(shouldEnable: Boolean) {
        if (shouldEnable) {
            viewLifecycleOwner.lifecycleScope.launch {
                showErrorDialog(
                    Message.Local(
                        R.string.email_empty_error,
                        "registration_screen_empty_email"
                    )
                )
            }
        }
    }

    private fun showInvalidEmailError(shouldEnable: Boolean) {
        if (shouldEnable) {
            viewLifecycleOwner.lifecycleScope.launch {
                showErrorDialog(
                    Message.Local(
                        R.string.email_invalid_error,
                        "registration_screen_invalid_email"
                    )
                )
            }
        }
    }

    private fun showEmptyBirthDateError(shouldEnable: Boolean) {
        if (shouldEnable) {
            viewLifecycleOwner.lifecycleScope.launch {
                showErrorDialog(
                    Message.Local(
                        R.string.birthdate_empty_error,
                        "registration_screen_empty_date"
                    )
                )
            }
        }
    }

    private fun showEmptyMsisdnError(shouldEnable: Boolean) {
        if (shouldEnable) {
            viewLifecycleOwner.lifecycleScope.launch {
                showErrorDialog(
                    Message.Local(
                        R.string.msisdn_empty_error,
                        "emptyPhoneNumber"
                    )
                )
            }
        }
    }

    private fun showInvalidMsisdnError(shouldEnable: Boolean) {
        if (shouldEnable) {
            viewLifecycleOwner.lifecycleScope.launch {
                showErrorDialog(
                    Message.Local(
                        R.string.msisdn_invalid_error,
                        "validPhonenumber"
                    )
                )
            }
        }
    }

    /**
     * Reads the field text at the moment of the tap. Empty fields are passed as empty strings and
     * left for the view model to reject through its error LiveData.
     */
    private fun buildAndValidate() {
        with(personalDetailsBuilder) {
            setName(binding.nameEditText.text.toString())
                .setSurname(binding.surnameEditText.text.toString())
                .setEmail(binding.emailEditText.text.toString())
                .setMsisdn(binding.mobilePhoneEditText.text.toString())

            // virtualValidate receives only the built personal details, so the consents must be
            // written to the view model's gdprBuilder before that call.
            viewModel.gdprBuilder
                .setInformationProcessing(binding.profileRegistrationGdpr.checkboxInformationProcessingImageView.isChecked)
                .setLoyaltyCommunications(binding.profileRegistrationGdpr.checkboxLoyaltyCommunicationsImageView.isChecked)
                .setTerms(binding.profileRegistrationGdpr.checkboxLoyaltyTermsImageView.isChecked)
        }
        // The result arrives asynchronously through the observers in observeViewModel, not as a
        // return value.
        viewModel.virtualValidate(personalDetailsBuilder.build())
    }

    private fun showDatePickerDialog() {
        val datePickerDialog = DatePickerDialog.newInstance(
            { _, year, monthOfYear, dayOfMonth ->
                calendar.set(Calendar.YEAR, year)
                // The picker's month is zero-based, which matches Calendar.MONTH, so no adjustment
                // is needed.
                calendar.set(Calendar.MONTH, monthOfYear)
                calendar.set(Calendar.DAY_OF_MONTH, dayOfMonth)
                // The fields are not turned into a time until timeInMillis is read, so after the
                // zone change they are taken as midnight GMT. For example, 15 January 1990 gives
                // 632361600 seconds.
                val dateToBePersisted = GregorianCalendar(year, monthOfYear, dayOfMonth, 0, 0)
                dateToBePersisted.timeZone = TimeZone.getTimeZone("GMT")
                // Whole seconds since the epoch, stored as a string; dates before 1970 give
                // negative values.
                val timeInSeconds = dateToBePersisted.timeInMillis / 1000
                personalDetailsBuilder.setBirthdate(timeInSeconds.toString())
                // The label comes from the calendar field, which was set to the same day just
                // above, so the text and the stored value show the same date.
                updateLabel()
            },
            calendar.get(Calendar.YEAR),
            calendar.get(Calendar.MONTH),
            calendar.get(Calendar.DAY_OF_MONTH)

        )
        // Opening on the year list shortens the path to a birth year far from the current one.
        datePickerDialog.showYearPickerFirst(true)
        datePickerDialog.show(childFragmentManager, "DatePickerDialog")
    }

    private fun updateLabel() {
        // For example, 15 January 1990 is shown as 15/01/1990.
        val myFormat = "dd/MM/yyyy"
        val sdf = SimpleDateFormat(myFormat, Locale.getDefault())
        binding.dateEditText.setText(sdf.format(calendar.time))
    }

    private fun navigateToCardNumber() {
        val action = PersonalDetailsCreationFragmentDirections.toCardNumber(true)
        // This helper and the other navigation helpers go through navigateSafe; navigateToGdpr
        // calls navController.navigate directly.
        navigateSafe(action)
    }

    private fun navigateCardFound(cardNumber: String) {
        val action = PersonalDetailsCreationFragmentDirections.toConnectCard(cardNumber, true)
        navigateSafe(action)
    }

    private fun navigateToActivationCode() {
        val action = PersonalDetailsCreationFragmentDirections.toActivationCode(true)
        navigateSafe(action)
    }

    private fun navigateToGdpr(selectedType: Int) {
        // 0 maps to "0001"; every other value, including 1, maps to "0002".
        val uri = if (selectedType == 0) "0001" else "0002"
        val action = PersonalDetailsCreationFragmentDirections.toDynamicTerms(uri)
        navController.navigate(action)
    }

    private fun navigateToHome() {
        val action = PersonalDetailsCreationFragmentDirections.toHome()
        navigateSafe(action)
    }
}
