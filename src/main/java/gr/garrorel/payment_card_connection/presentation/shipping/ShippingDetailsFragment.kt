/*
 * Collects a shipping address for a payment card. The form is pre-filled from a view model shared
 * with the host activity, and the region is picked through a spinner opened from a county field.
 * On view creation the fragment observes the view model's LiveData and then asks it to present
 * stored details and regions. Pressing Continue builds a ShippingDetails from the fields and the
 * remembered region id and hands it to the view model, whose outcome comes back as navigation, a
 * snackbar or one of two error dialogs. A successful submission launches CardGenerationActivity
 * and finishes the host activity.
 */
package gr.garrorel.payment_card_connection.presentation.shipping

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.ImageView
import android.widget.TextView
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AlertDialog
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import gr.garrorel.common.extensions.clearAndSingle
import gr.garrorel.common.extensions.hideKeyboard
import gr.garrorel.common.extensions.underline
import gr.garrorel.core.framework.views.RemoteStringTextView
import gr.garrorel.payment_card_connection.R
import gr.garrorel.payment_card_connection.databinding.FragmentShippingDetailsBinding
import gr.garrorel.payment_card_connection.domain.entities.Address
import gr.garrorel.payment_card_connection.domain.entities.ShippingDetails
import gr.garrorel.payment_card_connection.domain.entities.ShippingRegion
import gr.garrorel.payment_card_connection.presentation.PaymentCardConnectionViewModel
import gr.garrorel.payment_card_connection.presentation.card_generation.CardGenerationActivity
import gr.garrorel.shellsmart.framework.base.BaseFragment
import gr.garrorel.shellsmart.logEventToFirebase
import gr.garrorel.shellsmart.logScreenToFirebase
import gr.garrorel.string_resolver.getStringOrDefault
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import gr.garrorel.shellsmart.R as ShellSmartR

class ShippingDetailsFragment : BaseFragment<FragmentShippingDetailsBinding>() {

    /**
     * Koin's sharedViewModel scopes this view model to the host activity, so other fragments of
     * that activity see the same instance and its LiveData.
     */
    private val viewModel: PaymentCardConnectionViewModel by sharedViewModel()
    private val navController by lazy { findNavController() }
    private lateinit var activityResultLauncher: ActivityResultLauncher<Intent>
    private var notFilledFormAlertDialog: AlertDialog? = null
    private var postalCodeErrorAlertDialog: AlertDialog? = null
    /**
     * Stays 0 until the user picks a region, so a submission made without picking one sends
     * regionId 0.
     */
    private var selectedRegionId = 0L
    /**
     * False until the spinner's first onItemSelected call, which the spinner makes by itself after
     * an adapter is set; that first call is swallowed so the county field stays empty and the id
     * stays 0.
     */
    private var isDefaultSelection = false

    override fun inflateViewBinding(inflater: LayoutInflater, container: ViewGroup?) =
        FragmentShippingDetailsBinding.inflate(inflater, container, false)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // registerForActivityResult must run before the fragment is started, which is why the
        // launcher is set up here rather than on click.
        setupActivityResultLauncher()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The enter transition is held only until the binding's view has been inflated and is then
        // released at once.
        postponeEnterTransition()
        return super.onCreateView(inflater, container, savedInstanceState).also {
            startPostponedEnterTransition()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        logScreenToFirebase(R.string.payment_card_shipping_details_log_screen_name)
        setupViews()
        observeViewModel()
        // Both requests come after the observers are attached, so whatever the view model posts in
        // response reaches the UI.
        viewModel.presentShippingDetails()
        viewModel.presentRegions()
    }

    override fun onDestroyView() {
        // Each dialog is dismissed and dropped with the view, so no dialog outlives the view and
        // keeps the references its listeners hold.
        notFilledFormAlertDialog?.dismiss()
        notFilledFormAlertDialog = null
        postalCodeErrorAlertDialog?.dismiss()
        postalCodeErrorAlertDialog = null
        super.onDestroyView()
    }

    private fun setupActivityResultLauncher() {
        // The callback finishes the host activity only under the result condition checked in
        // getActivityResultLauncher.
        activityResultLauncher = getActivityResultLauncher {
            activity?.finish()
        }
    }

    private fun setupViews() {
        binding.apply {
            // The county field serves as a trigger for the spinner, and its text is only written
            // from the selected region; blocking long clicks keeps the text selection menu from
            // opening on it.
            paymentCardShippingCountyTextInputEditText.setLongClickable(false)
            saveCardShippingPersonalDataTextView.underline()
            saveCardShippingPersonalDataTextView.setOnClickListener { navigateToSaveCardTerms() }
            // Checking enables Continue, and unchecking disables it.
            saveCardShippingPersonalDataCheckBox.setOnCheckedChangeListener { _, isChecked ->
                paymentCardShippingContinueTextView.setEnabled(isChecked)
            }
            // Tapping the county field hides the keyboard, clears focus from the text fields,
            // waits, then opens the spinner programmatically.
            paymentCardShippingCountyTextInputEditText.setOnClickListener {
                paymentCardShippingRegionSpinner.also { spinner ->
                    viewLifecycleOwner.lifecycleScope.launch {
                        hideKeyboard()
                        clearFocusFromEditTexts()
                        // Give the keyboard time to close before the spinner opens
                        delay(300L)
                        spinner.performClick()
                    }
                }
            }
            // No validation happens here: fields are read as raw strings (empty stays ""), and the
            // view model reports problems through fillFormError or postalCodeError.
            paymentCardShippingContinueTextView.setOnClickListener {
                val city = paymentCardShippingCityTextInputEditText.text.toString()
                val postalCode = paymentCardShippingPostalCodeTextInputEditText.text.toString()
                val address = Address(
                    streetNumber = paymentCardShippingAddressNumberTextInputEditText.text.toString(),
                    streetName = paymentCardShippingAddressTextInputEditText.text.toString()
                )
                val shippingDetails = ShippingDetails(
                    address = address,
                    regionId = selectedRegionId,
                    city = city,
                    postalCode = postalCode
                )
                viewModel.submitShippingDetails(shippingDetails)
            }
        }
    }

    private fun observeViewModel() {
        // Every observer is bound to viewLifecycleOwner, so it is removed when the view is
        // destroyed and attached again when the view is recreated.
        viewModel.also { viewModel ->
            viewModel.errorMessage.observe(viewLifecycleOwner) { message ->
                showSnackbarMessage(message)
            }
            viewModel.shippingDetails.observe(viewLifecycleOwner) { shippingDetails ->
                updateShippingDetails(shippingDetails)
            }
            viewModel.regions.observe(viewLifecycleOwner) { regions ->
                updateRegionsAdapter(regions)
            }
            // The emitted value is ignored; any emission counts as a successful submission.
            viewModel.submittedShippingDetails.observe(viewLifecycleOwner) {
                navigateToPaymentCardGeneration()
            }
            viewModel.fillFormError.observe(viewLifecycleOwner) {
                showNotFilledFormDialog()
            }
            viewModel.postalCodeError.observe(viewLifecycleOwner) {
                showPostalCodeErrorDialog()
            }
        }
    }

    private fun clearFocusFromEditTexts() {
        binding.apply {
            paymentCardShippingCityTextInputEditText.clearFocus()
            paymentCardShippingAddressTextInputEditText.clearFocus()
            paymentCardShippingAddressNumberTextInputEditText.clearFocus()
            paymentCardShippingPostalCodeTextInputEditText.clearFocus()
        }
    }

    private fun updateShippingDetails(shippingDetails: ShippingDetails?) {
        // A null emission leaves whatever the fields already hold.
        shippingDetails?.let {
            binding.apply {
                paymentCardShippingCityTextInputEditText.setText(shippingDetails.city)
                paymentCardShippingAddressTextInputEditText.setText(shippingDetails.address.streetName)
                paymentCardShippingAddressNumberTextInputEditText.setText(shippingDetails.address.streetNumber)
                paymentCardShippingPostalCodeTextInputEditText.setText(shippingDetails.postalCode)
            }
        }
    }

    private fun showPostalCodeErrorDialog() {
        val view = layoutInflater.inflate(ShellSmartR.layout.dialog_error, null)
        // The field always points at the dialog created by the latest call, which is the one the
        // close and OK listeners and onDestroyView dismiss.
        postalCodeErrorAlertDialog = AlertDialog.Builder(requireContext()).setView(view).create()
        postalCodeErrorAlertDialog?.apply {
            dismiss()
            show()
        }
        view.apply {
            val dialogErrorCloseImageView =
                findViewById<ImageView>(ShellSmartR.id.dialogErrorCloseImageView)
            val dialogErrorDetailsTextView =
                findViewById<RemoteStringTextView>(ShellSmartR.id.dialogErrorDetailsTextView)
            val dialogErrorOkTextView =
                findViewById<RemoteStringTextView>(ShellSmartR.id.dialogErrorOkTextView)
            // The message is taken from getStringOrDefault, which is given a string key together
            // with a local resource id.
            dialogErrorDetailsTextView.text = getStringOrDefault(
                "Mobile_registration_credit_card_wrong_zipcode",
                R.string.payment_card_connection_error_postal_code
            )
            dialogErrorOkTextView.text = getString(ShellSmartR.string.dialog_error_ok)
            dialogErrorCloseImageView.setOnClickListener { postalCodeErrorAlertDialog?.dismiss() }
            dialogErrorOkTextView.setOnClickListener { postalCodeErrorAlertDialog?.dismiss() }
        }
    }

    /**
     * Uses the same error layout as the postal code dialog; only the message text and the field
     * holding the dialog differ.
     */
    private fun showNotFilledFormDialog() {
        val view = layoutInflater.inflate(ShellSmartR.layout.dialog_error, null)
        notFilledFormAlertDialog = AlertDialog.Builder(requireContext()).setView(view).create()
        notFilledFormAlertDialog?.apply {
            dismiss()
            show()
        }
        view.apply {
            val dialogErrorCloseImageView =
                findViewById<ImageView>(ShellSmartR.id.dialogErrorCloseImageView)
            val dialogErrorDetailsTextView =
                findViewById<TextView>(ShellSmartR.id.dialogErrorDetailsTextView)
            val dialogErrorOkTextView =
                findViewById<TextView>(ShellSmartR.id.dialogErrorOkTextView)
            dialogErrorDetailsTextView.text =
                getString(R.string.payment_card_connection_error_fill_form)
            dialogErrorOkTextView.text = getString(ShellSmartR.string.dialog_error_ok)
            dialogErrorCloseImageView.setOnClickListener { notFilledFormAlertDialog?.dismiss() }
            dialogErrorOkTextView.setOnClickListener { notFilledFormAlertDialog?.dismiss() }
        }
    }

    private fun updateRegionsAdapter(shippingRegionList: List<ShippingRegion>) {
        // A fresh adapter and listener are installed on every regions emission, so the list
        // captured by the listener always matches the adapter.
        val adapter = ShippingRegionArrayAdapter(
            /* context = */ requireContext(),
            /* layout = */R.layout.item_region_spinner,
            /* objects = */shippingRegionList
        )
        binding.apply {
            paymentCardShippingRegionSpinner.setAdapter(adapter)
            paymentCardShippingRegionSpinner.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
                override fun onItemSelected(
                    parent: AdapterView<*>?, view: View?, position: Int, id: Long
                ) {
                    // Example: after the adapter is set, the spinner reports position 0 while the
                    // flag is false, so only the flag flips. When the user later picks position 2,
                    // the id and title of shippingRegionList[2] are stored and shown.
                    if (isDefaultSelection) {
                        selectedRegionId = shippingRegionList[position].id
                        paymentCardShippingCountyTextInputEditText.setText(shippingRegionList[position].title)
                    } else {
                        isDefaultSelection = true
                    }
                }

                override fun onNothingSelected(parent: AdapterView<*>?) {}
            }
        }
    }

    private fun navigateToSaveCardTerms() {
        // Passes a fixed argument to the dynamic terms destination.
        val action = ShippingDetailsFragmentDirections.toDynamicTerms("0008")
        navController.navigate(action)
    }

    private fun navigateToPaymentCardGeneration() {
        logEventToFirebase(
            R.string.payment_card_connect_log_category_tokenization,
            R.string.payment_card_shipping_details_log_action_shipping_details_success
        )
        // The card type comes from this fragment's navigation arguments and is forwarded to the
        // card generation screen as an extra.
        val cardType = navArgs<ShippingDetailsFragmentArgs>().value.cardType
        val intent = Intent(requireContext(), CardGenerationActivity::class.java).apply {
            putExtra("EXTRA_CARD_TYPE", cardType)
        }
        activityResultLauncher.launch(intent.clearAndSingle())
        // The host activity is finished right after the launch, so the back stack no longer
        // returns to this form.
        activity?.finish()
    }

    /**
     * Reads the request code from the result's extras and falls back to 0 when there is no data.
     * The action runs only when the result code is not RESULT_OK and the request code equals
     * CardGenerationActivity.REQUEST_CODE_GENERATE_CARD. For example, RESULT_CANCELED with that
     * code finishes the activity, while RESULT_OK or a missing code does nothing.
     */
    private fun getActivityResultLauncher(action: () -> Unit): ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            val requestCode =
                result.data?.extras?.getInt("EXTRA_REQUEST_CODE_GENERATE_CARD") ?: 0
            if (result.resultCode != Activity.RESULT_OK && requestCode == CardGenerationActivity.REQUEST_CODE_GENERATE_CARD) {
                action()
            }
        }

}
