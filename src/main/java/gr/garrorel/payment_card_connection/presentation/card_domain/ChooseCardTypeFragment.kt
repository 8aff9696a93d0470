/*
 * Lets the user pick a card type and moves the flow on. A click logs an analytics event and asks
 * the shared view model to check shipping details for card type 1 or 2. The view model's
 * cardDomainSelection then picks the next screen, and its errorMessage shows as a snackbar. A
 * result launcher registered in onCreate finishes the host activity when a card generation result
 * comes back.
 */
package gr.garrorel.payment_card_connection.presentation.card_domain

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.navigation.fragment.findNavController
import gr.garrorel.payment_card_connection.R
import gr.garrorel.payment_card_connection.databinding.FragmentChooseCardTypeBinding
import gr.garrorel.payment_card_connection.presentation.PaymentCardConnectionViewModel
import gr.garrorel.payment_card_connection.presentation.card_generation.CardGenerationActivity
import gr.garrorel.shellsmart.framework.base.BaseFragment
import gr.garrorel.shellsmart.logEventToFirebase
import gr.garrorel.shellsmart.logScreenToFirebase
import org.koin.androidx.viewmodel.ext.android.sharedViewModel

class ChooseCardTypeFragment : BaseFragment<FragmentChooseCardTypeBinding>() {

    /**
     * Koin's sharedViewModel scopes this to the host activity, so it is the same instance whose
     * loading value drives the activity's loader.
     */
    private val viewModel by sharedViewModel<PaymentCardConnectionViewModel>()

    /**
     * Lazy, so the NavController is looked up only at the first navigation, after the fragment is
     * attached to its nav host.
     */
    private val navController by lazy {
        findNavController()
    }

    private lateinit var activityResultLauncher: ActivityResultLauncher<Intent>

    override fun inflateViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): FragmentChooseCardTypeBinding {
        return FragmentChooseCardTypeBinding.inflate(inflater, container, false)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // AndroidX requires result launchers to be registered before the fragment is started, so
        // this is done in onCreate rather than when the view is created.
        setupActivityResultLauncher()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        logScreenToFirebase(R.string.payment_card_connect_log_screen_name)

        setupViews()
        observeViewModel()
    }

    private fun setupActivityResultLauncher() {
        activityResultLauncher = getActivityResultLauncher {
            // Card generation flow returned --> screen is exited
            activity?.finish()
        }
    }

    private fun setupViews() {
        with(binding) {
            chooseCardTypePeiraiwsContainer.setOnClickListener {
                logEventToFirebase(
                    R.string.payment_card_connect_log_category_tokenization,
                    R.string.payment_card_connect_log_action_tokenization_winbank
                )
                // Later, the fragment passes the card type from cardDomainSelection, not this
                // literal, as the cardType navigation argument.
                viewModel.checkShippingDetails(paymentCardTypeSelection = 1)
            }
            chooseCardTypeCardlinkTextView.setOnClickListener {
                logEventToFirebase(
                    R.string.payment_card_connect_log_category_tokenization,
                    R.string.payment_card_connect_log_action_tokenization_cardlink
                )
                viewModel.checkShippingDetails(paymentCardTypeSelection = 2)
            }
        }
    }

    private fun observeViewModel() {
        with(viewModel) {
            // Observers bound to viewLifecycleOwner are removed when the view is destroyed, so a
            // recreated view does not get a second set.
            errorMessage.observe(viewLifecycleOwner) { errMessage ->
                showSnackbarMessage(errMessage)
            }

            cardDomainSelection.observe(viewLifecycleOwner) { cardDomainSelection ->
                handleNavigation(cardDomainSelection)
            }
        }
    }

    private fun handleNavigation(cardDomainSelection: CardDomainSelection) {
        // Example: hasPaymentInfo false with card type 2 goes to shipping details with cardType 2,
        // while true goes straight to saving the card.
        if(!cardDomainSelection.hasPaymentInfo) {
            navigateToShippingDetails(cardDomainSelection.paymentCardTypeSelection)
        } else {
            navigateToSaveCardGeneration(cardDomainSelection.paymentCardTypeSelection)
        }
    }

    private fun navigateToShippingDetails(paymentCardType: Int) {
        navController.navigate(
            ChooseCardTypeFragmentDirections.toShippingDetails(
                cardType = paymentCardType
            )
        )
    }

    private fun navigateToSaveCardGeneration(paymentCardType: Int) {
        navController.navigate(
            ChooseCardTypeFragmentDirections.toSaveCard(
                cardType = paymentCardType
            )
        )
    }

    private fun getActivityResultLauncher(action: () -> Unit): ActivityResultLauncher<Intent> {
        return registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            // There are no request codes
            val data: Intent? = result.data
            // The flag falls back to 0 when the result has no data or no such extra.
            val flag = data?.extras?.getInt("EXTRA_REQUEST_CODE_GENERATE_CARD") ?: 0
            // The action runs only when both conditions hold: the result code is anything other
            // than RESULT_OK, such as a cancel, and the flag equals
            // CardGenerationActivity.REQUEST_CODE_GENERATE_CARD.
            if (result.resultCode != Activity.RESULT_OK && flag == CardGenerationActivity.REQUEST_CODE_GENERATE_CARD) {
                action()
            }
        }
    }
}
