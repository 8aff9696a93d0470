/*
 * Screen where the user enters a card number and either submits it or skips. Submit turns the
 * typed text into a card through a builder and hands it to the shared view model. Every result
 * comes back only through the view model's observable fields, which this screen maps to field
 * errors, a dialog, the card image or a navigation. In onViewCreated the observers are registered
 * before presentMockCardByCountry is called.
 */
package gr.garrorel.card_connection.presentation.bind_card

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.navArgs
import gr.garrorel.card_connection.R
import gr.garrorel.card_connection.databinding.FragmentCardNumberBinding
import gr.garrorel.card_connection.presentation.ValidationViewModel
import gr.garrorel.common.extensions.navigateSafe
import gr.garrorel.shellsmart.framework.base.BaseFragment
import gr.garrorel.shellsmart.logEventToFirebase
import gr.garrorel.shellsmart.logScreenToFirebase
import gr.garrorel.string_resolver.getStringOrDefault
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.sharedViewModel

class CardNumberFragment : BaseFragment<FragmentCardNumberBinding>() {
    /**
     * Koin's sharedViewModel scopes this instance to the host activity, so sibling screens see the
     * same validation state.
     */
    private val viewModel: ValidationViewModel by sharedViewModel()
    /**
     * fromCreate picks the analytics category for a skip and is forwarded to the activation code
     * screen.
     */
    private val args by navArgs<CardNumberFragmentArgs>()
    /**
     * One builder per fragment instance, reused for every submit press.
     */
    private val cardValidationBuilder = ValidationBuilder.CardValidationBuilder()

    override fun inflateViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
    ): FragmentCardNumberBinding = FragmentCardNumberBinding.inflate(inflater, container, false)

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)
        binding.cardNumberEditTextInputLayout.hint = this@CardNumberFragment.getStringOrDefault(
            remoteKey = "profile_registration_step_two_card_hint",
            stringRes = R.string.card_connect_smartclub_number,
        )
        setupViews()
        observeViewModel()
        logScreenToFirebase(
            R.string.registration_log_screen_name_insert_card,
        )
        viewModel.presentMockCardByCountry()
    }

    private fun setupViews() {
        // The text is passed as typed, even when empty. This listener shows nothing itself;
        // feedback arrives through the observers.
        binding.submitButton.setOnClickListener {
            val card =
                cardValidationBuilder
                    .setCard(
                        binding.cardNumberEditText.text.toString(),
                    ).build()
            viewModel.validate(card)
        }

        // The skip is logged first. Navigation home waits for skippedRegistration to emit.
        binding.skipButton.setOnClickListener {
            logSkip()
            viewModel.skipRegistration()
        }
    }

    private fun logSkip() {
        // For example, fromCreate true logs under the general errors category, and false logs
        // under the create card errors category, with the same skip action name.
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

    private fun observeViewModel() {
        // Each observer is tied to viewLifecycleOwner, so it stops when the view is destroyed and
        // is registered again when the view is recreated.
        viewModel.errorMessage.observe(viewLifecycleOwner) { message ->
            showErrorDialog(message)
        }
        viewModel.cardNumberError.observe(viewLifecycleOwner) {
            showCardNumberError()
        }
        viewModel.cardAlreadyBinded.observe(viewLifecycleOwner) {
            navigateToCardFound()
        }
        viewModel.cardResourceByCountry.observe(viewLifecycleOwner, ::setCardResource)
        viewModel.navigateOtp.observe(viewLifecycleOwner) {
            navigateToActivationCode()
        }
        viewModel.navigateSuccessBind.observe(viewLifecycleOwner) {
            navigateToSuccessBind()
        }
        viewModel.emptyCardError.observe(viewLifecycleOwner, ::showEmptyCardError)
        viewModel.invalidCardError.observe(viewLifecycleOwner, ::showInvalidCardError)
        // otpFailed carries a Boolean, and only true leads to the activation code screen, the same
        // target as navigateOtp.
        viewModel.otpFailed.observe(viewLifecycleOwner) {
            if (it) {
                navigateToActivationCode()
            }
        }
        viewModel.skippedRegistration.observe(viewLifecycleOwner) {
            navigateToHome()
        }
    }

    private fun setCardResource(drawableRes: Int) {
        binding.cardImageView.setImageResource(drawableRes)
    }

    /**
     * A value of true shows the empty card message, and false clears the error and turns error
     * display off. The invalid card handler writes to the same layout, so the later emission
     * decides what is shown.
     */
    private fun showEmptyCardError(shouldEnable: Boolean) {
        // The update runs in the view lifecycle scope, so it is cancelled if the view is destroyed
        // first.
        viewLifecycleOwner.lifecycleScope.launch {
            binding.cardNumberEditTextInputLayout.apply {
                isErrorEnabled = shouldEnable
                error =
                    if (shouldEnable) {
                        getString(R.string.card_empty_error)
                    } else {
                        null
                    }
            }
        }
    }

    private fun showInvalidCardError(shouldEnable: Boolean) {
        viewLifecycleOwner.lifecycleScope.launch {
            binding.cardNumberEditTextInputLayout.apply {
                isErrorEnabled = shouldEnable
                error =
                    if (shouldEnable) {
                        this@CardNumberFragment.getStringOrDefault(
                            remoteKey = "registration_screen_invalid_card_number",
                            stringRes = R.string.card_invalid_error,
                        )
                    } else {
                        null
                    }
            }
        }
    }

    /**
     * This error is set on the edit text, not on the input layout. The empty and invalid toggles
     * therefore do not clear it.
     */
    private fun showCardNumberError() {
        logEventToFirebase(
            R.string.registration_log_action_category_errors,
            R.string.registration_log_action_name_bind_card_verification_failure,
        )
        binding.cardNumberEditText.error = getString(R.string.card_connection_registration_screen_error_verification_failure)
    }

    private fun navigateToActivationCode() {
        // fromCreate is passed on, so the next screen gets the same flag.
        val action = CardNumberFragmentDirections.toActivationCode(args.fromCreate)
        navigateSafe(action)
    }

    private fun navigateToSuccessBind() {
        val action = CardNumberFragmentDirections.toSuccessCardBind()
        navigateSafe(action)
    }

    private fun navigateToCardFound() {
        val action = CardNumberFragmentDirections.toCardFound()
        navigateSafe(action)
    }

    private fun navigateToHome() {
        val action = CardNumberFragmentDirections.toHome()
        navigateSafe(action)
    }
}
