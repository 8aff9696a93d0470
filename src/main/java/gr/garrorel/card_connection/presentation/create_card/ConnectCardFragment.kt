/*
 * Shows a card and sends a validation request built from the card number in this screen's
 * navigation arguments plus personal details from an injected builder. On view creation it wires
 * the send button, subscribes to the shared view model's LiveData, and then asks the view model
 * for the card to present. The card image arrives later through cardFoundResource. Both
 * navigateOtp and a true otpFailed value lead to the same activation-code destination.
 */
package gr.garrorel.card_connection.presentation.create_card

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.navigation.fragment.navArgs

import gr.garrorel.card_connection.databinding.FragmentConnectCardBinding
import gr.garrorel.card_connection.presentation.ValidationViewModel
import gr.garrorel.common.extensions.navigateSafe
import gr.garrorel.shellsmart.framework.base.BaseFragment

import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.sharedViewModel

import timber.log.Timber

public class ConnectCardFragment : BaseFragment<FragmentConnectCardBinding>() {
    /**
     * sharedViewModel scopes this view model to the hosting activity, so other fragments of that
     * activity get the same instance and its state.
     */
    private val viewModel: ValidationViewModel by sharedViewModel()
    private val args: ConnectCardFragmentArgs by navArgs()
    private val personalDetailsBuilder: VirtualValidationBuilder.PersonalDetailsBuilder by inject()
    /**
     * Created once per fragment instance, so every tap on the send button reuses this same
     * builder.
     */
    private val cardBuilder: VirtualValidationBuilder.CardBuilder = VirtualValidationBuilder.CardBuilder()
    override fun inflateViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ) = FragmentConnectCardBinding.inflate(inflater, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupViews()
        observeViewModel()
        // Runs after the observers are registered, so the card it finds is drawn by
        // updateCardImage.
        viewModel.presentCardFromGalaxy()
    }

    private fun setupViews() {
        binding.connectCardSendOtpButton.setOnClickListener {
            submitValidation()
        }
    }

    private fun submitValidation() {
        // Any exception from the builders or from virtualValidate is caught here and only logged,
        // so the user sees no error message for it.
        runCatching {
            val virtualValidationModel =
                cardBuilder
                    .setCard(args.cardNumber)
                    .setPersonalDetails(personalDetailsBuilder.build())
                    .build()
            viewModel.virtualValidate(virtualValidationModel)
        }.onFailure { throwable ->
            Timber.e(throwable)
        }
    }

    private fun observeViewModel() {
        viewModel.errorMessage.observe(viewLifecycleOwner, ::showSnackbarMessage)
        // Any emission navigates, whatever its value.
        viewModel.navigateOtp.observe(viewLifecycleOwner) {
            navigateToActivationCode()
        }

        viewModel.otpFailed.observe(viewLifecycleOwner) {
            // Only true navigates; false is ignored.
            if (it)
                navigateToActivationCode()
        }

        viewModel.cardFoundResource.observe(viewLifecycleOwner, ::updateCardImage)
    }

    private fun updateCardImage(cardImageResource: Int) {
        binding.cardImageView.setImageResource(cardImageResource)
    }

    private fun navigateToActivationCode() {
        // fromCreate is always passed as true here, regardless of args.fromCreate.
        val action = ConnectCardFragmentDirections.toActivationCode(true)
        navigateSafe(action)
    }
}
