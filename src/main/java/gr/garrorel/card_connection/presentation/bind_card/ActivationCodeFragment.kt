/*
 * Runs the activation-code step. The field's text and the skip action go into a
 * ValidationViewModel, and the view model's LiveData streams come back as navigation, inline field
 * errors, an error dialog or a snackbar. The fromCreate navigation argument picks the analytics
 * category when the user skips and is passed on to the success screen. A single error dialog
 * reference is kept between calls so that a later failure, or destroying the view, can dismiss it.
 */
package gr.garrorel.card_connection.presentation.bind_card

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView

import androidx.appcompat.app.AlertDialog
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.navArgs

import gr.garrorel.card_connection.R
import gr.garrorel.card_connection.databinding.FragmentActivationCodeBinding
import gr.garrorel.card_connection.presentation.ValidationViewModel
import gr.garrorel.common.extensions.hideKeyboard
import gr.garrorel.common.extensions.navigateSafe
import gr.garrorel.core.framework.views.RemoteStringTextView
import gr.garrorel.shellsmart.framework.base.BaseFragment
import gr.garrorel.shellsmart.logEventToFirebase
import gr.garrorel.shellsmart.logScreenToFirebase
import gr.garrorel.string_resolver.getStringOrDefault

import kotlinx.coroutines.launch

import org.koin.androidx.viewmodel.ext.android.sharedViewModel

class ActivationCodeFragment : BaseFragment<FragmentActivationCodeBinding>() {

    override fun inflateViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
    ) = FragmentActivationCodeBinding.inflate(inflater, container, false)

    /**
     * Koin scopes this view model to the hosting activity, so other fragments there that ask for
     * ValidationViewModel get this same instance and its LiveData values.
     */
    private val viewModel by sharedViewModel<ValidationViewModel>()
    private val args: ActivationCodeFragmentArgs by navArgs()

    /**
     * Holds the last OTP failure dialog so that the next failure or onDestroyView can dismiss it.
     * It is null until the first failure with true builds one.
     */
    private var errorDialog: AlertDialog? = null

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)
        hideKeyboard()
        setupViews()
        // Observers are bound to viewLifecycleOwner, so they are dropped when the view is
        // destroyed and attached again on the next onViewCreated.
        observeViewModel()
        logScreenToFirebase(R.string.registration_log_screen_name_otp)
    }

    override fun onDestroyView() {
        // The dialog is dismissed before the view goes away so it does not outlive it, and the
        // reference is cleared so the inflated dialog view is not held.
        errorDialog?.dismiss()
        errorDialog = null
        super.onDestroyView()
    }

    private fun setupViews() =
        with(binding) {
            submitButton.setOnClickListener {
                // The field text is sent as it is, even when empty. The outcome comes back only
                // through the observers set in observeViewModel.
                viewModel.sendOtp(phoneValidationEditText.text.toString())
            }
            skipButton.setOnClickListener {
                // The skip is logged here, but leaving for home waits until skippedRegistration
                // emits.
                logSkip()
                viewModel.skipRegistration()
            }
        }

    private fun logSkip() {
        // When fromCreate is true, the event goes under the registration errors category; when
        // false, under the create-card errors category. The action name is the same either way.
        if (args.fromCreate) {
            logEventToFirebase(
                R.string.registration_log_action_category_errors,
                R.string.registration_log_action_name_skip,
            )
        } else {
            logEventToFirebase(
                R.string.registration_log_action_category_create_card_errors,
                R.string.registration_log_action_name_skip,
            )
        }
    }

    private fun observeViewModel() =
        with(viewModel) {
            navigateSuccessBind.observe(viewLifecycleOwner) {
                navigateToSuccessBindCard()
            }
            navigatePhoneNumberFound.observe(viewLifecycleOwner) {
                navigateToPhoneNumber()
            }
            // Each error stream carries a Boolean: true shows the error and false clears it.
            emptyOtpError.observe(viewLifecycleOwner, ::showEmptyOtpError)
            otpFailed.observe(viewLifecycleOwner, ::showOtpFailure)
            invalidOtpError.observe(viewLifecycleOwner, ::showInvalidOtpError)
            skippedRegistration.observe(viewLifecycleOwner) {
                navigateToHome()
            }
            errorMessage.observe(viewLifecycleOwner, ::showSnackbarMessage)
        }

    /**
     * Any earlier dialog is dismissed first, so a new failure replaces it instead of stacking.
     * With false, nothing is built, so the call only dismisses.
     */
    private fun showOtpFailure(shouldEnable: Boolean) {
        errorDialog?.dismiss()
        if (shouldEnable) {
            val customAlertDialogView =
                layoutInflater.inflate(
                    gr.garrorel.shellsmart.R.layout.dialog_error,
                    null,
                )
            errorDialog =
                AlertDialog
                    .Builder(requireContext())
                    .setView(customAlertDialogView)
                    .create()

            // Calling dismiss on the newly created dialog has nothing to close. show then displays
            // it, and a touch outside cancels it.
            errorDialog?.run {
                setCanceledOnTouchOutside(true)
                dismiss()
                show()
            }

            val dialogMessageTextView =
                customAlertDialogView.findViewById<RemoteStringTextView>(
                    gr.garrorel.shellsmart.R.id.dialogErrorDetailsTextView,
                )
            dialogMessageTextView.text = getString(R.string.card_connection_otp_error)

            val dialogCloseButton =
                customAlertDialogView.findViewById<ImageView>(
                    gr.garrorel.shellsmart.R.id.dialogErrorCloseImageView,
                )
            val dialogOkButton =
                customAlertDialogView.findViewById<RemoteStringTextView>(
                    gr.garrorel.shellsmart.R.id.dialogErrorOkTextView,
                )
            // The close icon and the OK text both only dismiss. The reference stays until the next
            // failure or onDestroyView.
            dialogCloseButton.setOnClickListener {
                errorDialog?.dismiss()
            }
            dialogOkButton.setOnClickListener {
                errorDialog?.dismiss()
            }
        }
    }

    private fun showEmptyOtpError(shouldEnable: Boolean) {
        // The launch is tied to the view's lifecycle scope, so the update is cancelled along with
        // the view.
        viewLifecycleOwner.lifecycleScope.launch {
            binding.phoneValidationTextInputLayout.run {
                isErrorEnabled = shouldEnable
                error =
                    if (shouldEnable) {
                        // The string keyed by this name is used, with R.string.otp_empty_error as
                        // the default.
                        getStringOrDefault(
                            "registration_screen_empty_validation_number",
                            R.string.otp_empty_error,
                        )
                    } else {
                        null
                    }
            }
        }
    }

    /**
     * This writes to the same input layout as the empty-code error, so whichever call comes last
     * wins. Unlike logSkip, the wrong-code event always uses the registration errors category and
     * is logged only when the error is turned on.
     */
    private fun showInvalidOtpError(shouldEnable: Boolean) {
        viewLifecycleOwner.lifecycleScope.launch {
            if (shouldEnable) {
                logEventToFirebase(
                    R.string.registration_log_action_category_errors,
                    R.string.registration_log_action_name_wrong_activation_code,
                )
            }

            binding.phoneValidationTextInputLayout.run {
                isErrorEnabled = shouldEnable
                error =
                    if (shouldEnable) {
                        getStringOrDefault(
                            "registration_screen_invalid_validation_number",
                            R.string.otp_invalid_error,
                        )
                    } else {
                        null
                    }
            }
        }
    }

    private fun navigateToSuccessBindCard() {
        // fromCreate is forwarded so the success screen gets the same flag this screen was opened
        // with.
        val direction =
            ActivationCodeFragmentDirections.toSuccessCardBind(
                fromCreate = args.fromCreate,
            )
        navigateSafe(direction)
    }

    private fun navigateToPhoneNumber() {
        val direction = ActivationCodeFragmentDirections.toPhoneNumberFound()
        navigateSafe(direction)
    }

    private fun navigateToHome() {
        val directions = ActivationCodeFragmentDirections.toHome()
        navigateSafe(directions)
    }
}
