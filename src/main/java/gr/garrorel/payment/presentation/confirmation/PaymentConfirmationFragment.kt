/*
 * Shows a payment's details for confirmation and moves the user to the next step, driven by
 * LiveData from a PaymentViewModel shared with the host activity. onViewCreated sets the toolbar
 * icon and the cancel and change-card links, then subscribes to the view model's streams with the
 * view lifecycle as owner. The preferred-card stream picks the submit button's text and the view
 * model call it fires. Other streams such as paymentCardsExist, paymentCompleted and the
 * navigation events then open card selection, card connection, the web view, loyalty payment or
 * the result screen. The change-card and cancel links log an analytics event before acting.
 */
package gr.garrorel.payment.presentation.confirmation

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.navigation.NavController
import androidx.navigation.fragment.findNavController
import gr.garrorel.common.extensions.navigateSafe
import gr.garrorel.common.extensions.underline
import gr.garrorel.core.presentation.PaymentDetails
import gr.garrorel.payment.R
import gr.garrorel.payment.databinding.FragmentPaymentConfirmationBinding
import gr.garrorel.payment.presentation.PaymentViewModel
import gr.garrorel.shellsmart.framework.base.BaseFragment
import gr.garrorel.shellsmart.logEventToFirebase
import gr.garrorel.shellsmart.logScreenToFirebase
import gr.garrorel.string_resolver.getStringOrDefault
import kotlinx.coroutines.runBlocking
import org.koin.androidx.viewmodel.ext.android.sharedViewModel

class PaymentConfirmationFragment : BaseFragment<FragmentPaymentConfirmationBinding>() {

    /**
     * Koin's sharedViewModel resolves the instance scoped to the host activity, so state set by
     * other screens in that activity is seen here too.
     */
    private val viewModel: PaymentViewModel by sharedViewModel()
    /**
     * Resolved lazily on first use, which happens in a click or observer callback, after the
     * fragment sits in its navigation host.
     */
    private val navController: NavController by lazy { this.findNavController() }

    override fun inflateViewBinding(inflater: LayoutInflater, container: ViewGroup?): FragmentPaymentConfirmationBinding {
        return FragmentPaymentConfirmationBinding.inflate(inflater, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        handleToolbarIcon()
        setupViews()
        // Observing with viewLifecycleOwner ties each subscription to the view, so a recreated
        // view subscribes again and receives the latest values.
        observeViewModel()
    }

    private fun handleToolbarIcon() {
        (activity as? AppCompatActivity)?.supportActionBar?.setHomeAsUpIndicator(gr.garrorel.shellsmart.R.drawable.ic_arrow_back)
    }

    private fun setupViews() {
        binding.paymentChangePaymentCardTextView.apply {
            underline()
            setOnClickListener {
                logEventToFirebase(
                    R.string.payment_confirmation_log_action_category_payment,
                    R.string.payment_confirmation_log_action_name_change_card
                )
                navigateToPaymentCardSelection()
            }
        }
        binding.paymentCancelTextView.setOnClickListener {
            logEventToFirebase(
                R.string.payment_confirmation_log_action_category_payment,
                R.string.payment_confirmation_log_action_name_cancel
            )
            // Cancel goes through the activity's back handling rather than the NavController, so
            // whatever the activity does on back applies here.
            activity?.onBackPressed()
        }
    }

    private fun observeViewModel() {
        viewModel.apply {
            errorMessage.observe(viewLifecycleOwner, ::showSnackbarMessage)
            paymentDetails.observe(viewLifecycleOwner, ::updatePaymentDetails)
            preferredPaymentCard.observe(viewLifecycleOwner, ::updatePreferredPaymentCard)
            paymentCompleted.observe(viewLifecycleOwner, ::handlePaymentCompletionResult)
            navigatePaymentWebView.observe(viewLifecycleOwner, ::navigateToPaymentWebviewActivity)
            // The loyalty event's value is not used, so a lambda replaces the function references
            // used for the other streams.
            navigateToLoyaltyPayment.observe(viewLifecycleOwner) { navigateToLoyaltyPayment() }
            paymentCardsExist.observe(viewLifecycleOwner, ::handleAddCardNavigation)
        }
    }

    /**
     * Runs on each paymentCardsExist value: true opens card selection, false opens card connection
     * after logging the first-card event.
     */
    private fun handleAddCardNavigation(paymentCardsExist: Boolean) {
        if (paymentCardsExist) navigateToPaymentCardSelection() else navigateToAddCard()
    }

    private fun handlePaymentCompletionResult(successful: Boolean) {
        // The result screen receives the success flag as a navigation argument.
        navigateSafe(PaymentConfirmationFragmentDirections.toPaymentResult(successful))
    }

    private fun updatePaymentDetails(paymentDetails: PaymentDetails) {
        // The title is the resolved label, a space, then the receipt number. For example, a label
        // "Transaction" and receipt 42 give "Transaction 42". The label falls back to
        // R.string.payment_title.
        val confirmationTitle = getStringOrDefault("Mobile_registration_transaction_transaction", R.string.payment_title) +
                " " + paymentDetails.receiptNumber
        binding.apply {
            paymentProductDescriptionTextView.text = paymentDetails.productDescription
            paymentCostTextView.text = paymentDetails.cost
            paymentLitersValueTextView.text = paymentDetails.liters
            paymentConfirmationTitleTextView.text = confirmationTitle
            paymentCalendarDateTextView.text = paymentDetails.date.date
            paymentClockTimeTextView.text = paymentDetails.date.time
            paymentServiceLocationTextView.text = paymentDetails.storeAddress
        }
    }

    /**
     * Null means no preferred card: the button offers to add a card and starts the card-existence
     * check. Otherwise it confirms the payment. Each emission also logs the matching screen name.
     */
    private fun updatePreferredPaymentCard(preferredPaymentCard: PreferredPaymentCard?) {
        val submitButtonText: String?
        val submitAction: () -> Unit

        if (preferredPaymentCard == null) {
            logScreenToFirebase(R.string.payment_confirmation_log_screen_name_no_creditcard)
            // runBlocking blocks the calling thread, here the main thread, until the text lookup
            // returns.
            submitButtonText = runBlocking {
                getStringOrDefault("Mobile_registration_transaction_new_card", R.string.payment_add_payment_card)
            }
            submitAction = viewModel::checkIfPaymentCardsExist
        } else {
            logScreenToFirebase(R.string.payment_confirmation_log_screen_name_with_creditcard)
            submitButtonText = runBlocking {
                getStringOrDefault("Mobile_registration_transaction_confirm_pay", R.string.payment_submit)
            }
            submitAction = viewModel::proceedToPayment
        }
        binding.apply {
            paymentSubmitTextView.apply {
                text = submitButtonText
                // The listener is replaced on every emission, so a click runs the action chosen
                // from the latest card value.
                setOnClickListener { submitAction() }
            }
            // If `preferredPaymentCard` is non-null, the final submit method will be "proceedToPayment"
            paymentChangePaymentCardTextView.visibility = if (preferredPaymentCard != null) View.VISIBLE else View.GONE
            // INVISIBLE keeps the card row's space in the layout, while the change-card link above
            // uses GONE and gives its space up.
            paymentWithTextView.visibility =
                if (preferredPaymentCard != null) View.VISIBLE else View.INVISIBLE
            paymentCardDigitsTextView.visibility =
                if (preferredPaymentCard != null) View.VISIBLE else View.INVISIBLE
            paymentCardLogoImageView.setVisibility(if (preferredPaymentCard == null) View.INVISIBLE else View.VISIBLE)
            // Digits and logo are set only when a card exists. With null the old values stay but
            // are hidden.
            if (preferredPaymentCard != null) {
                binding.paymentCardDigitsTextView.text = preferredPaymentCard.digits
                binding.paymentCardLogoImageView.setImageResource(preferredPaymentCard.cardLogoResource)
            }
        }
    }

    private fun navigateToLoyaltyPayment() {
        navController.navigate(PaymentConfirmationFragmentDirections.toLoyaltyPayment())
    }

    private fun navigateToPaymentWebviewActivity(transactionUrl: String) {
        navController.navigate(PaymentConfirmationFragmentDirections.toPaymentWebview(transactionUrl))
    }

    private fun navigateToPaymentCardSelection() {
        navController.navigate(PaymentConfirmationFragmentDirections.toPaymentCardSelection())
    }

    /**
     * This path is reached only through a false paymentCardsExist value, so the first-card event
     * is logged here rather than at a click.
     */
    private fun navigateToAddCard() {
        logEventToFirebase(
            R.string.payment_confirmation_log_action_category_payment,
            R.string.payment_confirmation_log_action_name_initialize_first_card
        )
        navController.navigate(PaymentConfirmationFragmentDirections.toPaymentCardConnection())
    }
}
