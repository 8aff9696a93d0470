/*
 * Shows the outcome of a payment and logs analytics for it. When its view is created it sets up
 * the back button and the exit text, starts observing the shared view model, and then asks it for
 * the result details using the `isSuccess` navigation argument. Each `TransactionResultDetails`
 * value that arrives fills the views and, through `setLogMethods`, logs the screen and card
 * events. It also stores in `logOnExit` the exit event that the back button and exit text fire
 * before finishing the activity.
 */
package gr.garrorel.payment.presentation.result

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.navigation.fragment.navArgs
import gr.garrorel.payment.R
import gr.garrorel.payment.databinding.FragmentPaymentResultBinding
import gr.garrorel.payment.presentation.PaymentViewModel
import gr.garrorel.shellsmart.framework.base.BaseFragment
import gr.garrorel.shellsmart.logEventToFirebase
import gr.garrorel.shellsmart.logScreenToFirebase
import gr.garrorel.string_resolver.getStringOrDefault
import org.koin.androidx.viewmodel.ext.android.sharedViewModel

class PaymentResultFragment : BaseFragment<FragmentPaymentResultBinding>() {

    /**
     * Koin's `sharedViewModel` takes the instance from the activity's scope, so this screen sees
     * state that other fragments in the same activity have put into `PaymentViewModel`.
     */
    private val viewModel by sharedViewModel<PaymentViewModel>()
    private val args by navArgs<PaymentResultFragmentArgs>()

    /**
     * Holds a no-op until `setLogMethods` runs, so leaving before the first result arrives
     * finishes the activity without logging an exit event.
     */
    private var logOnExit: () -> Unit = {}

    override fun inflateViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ) = FragmentPaymentResultBinding.inflate(inflater, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The back handling, the exit click and the observers are all set up before the request on
        // the last line, so they are in place when a result or error is posted.
        handleBackPress()
        setupViews()
        observeViewModel()
        // The flag comes from the navigation bundle and falls back to false when the key is
        // missing.
        viewModel.presentTransactionResultDetails(args.isSuccess)
    }

    private fun handleBackPress() {
        // Passing true enables the callback, so it takes over the system back action. Registering
        // it with `viewLifecycleOwner` removes it when the view is destroyed.
        val callback = object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                logOnExit()
                // Finishes the whole activity rather than popping back to the previous
                // destination.
                activity?.finish()
            }
        }
        activity?.onBackPressedDispatcher?.addCallback(viewLifecycleOwner, callback)
    }

    private fun setupViews() {
        binding.paymentResultExitTextView.setOnClickListener {
            logOnExit()
            activity?.finish()
        }
    }

    private fun observeViewModel() {
        viewModel.apply {
            errorMessage.observe(viewLifecycleOwner, ::showSnackbarMessage)
            transactionResult.observe(viewLifecycleOwner, ::updateTransactionResult)
        }
    }

    /**
     * Runs for every value delivered. That includes the latest value, which LiveData replays to a
     * new observer after the view is recreated, so the Firebase logging in `setLogMethods` runs
     * again at that point.
     */
    private fun updateTransactionResult(transactionResultDetails: TransactionResultDetails) {
        with(binding) {
            // Replaces `logOnExit` so that the exit event matches this result's outcome.
            setLogMethods(transactionResultDetails.isSuccess, transactionResultDetails.paymentCardType)
            updateViewsBasedOnResult(transactionResultDetails)
            paymentResultFailureInfoTextView.isVisible = !transactionResultDetails.isSuccess
            val title =
                getStringOrDefault("Mobile_registration_transaction_transaction", R.string.payment_title) + " " + transactionResultDetails.receiptNumber
            paymentResultFailedDetailsTextView.isVisible = !transactionResultDetails.isSuccess
            paymentResultCardLogoImageView.setImageResource(transactionResultDetails.paymentCardLogo)
            paymentResultTitleTextView.text = title
            paymentResultCardDigitsTextView.text = transactionResultDetails.paymentCardDigits
            paymentResultTotalAmountValueTextView.text = transactionResultDetails.totalAmount
        }
    }

    /**
     * Picks the central icon, message and text colour. A successful result gets the success
     * drawable and the `la_palma` colour; a failed result gets the failure drawable and the
     * `red_orange` colour.
     */
    private fun FragmentPaymentResultBinding.updateViewsBasedOnResult(transactionResultDetails: TransactionResultDetails) {
        if (transactionResultDetails.isSuccess) {
            paymentResultImageView.setImageResource(R.drawable.ic_payment_success)
            paymentResultCentralTextView.apply {
                text = getStringOrDefault(
                    "Mobile_success_success",
                    R.string.payment_result_successful_transaction
                )
                setTextColor(
                    ContextCompat.getColor(
                        requireContext(),
                        gr.garrorel.shellsmart.R.color.la_palma
                    )
                )
            }
        } else if (!transactionResultDetails.isSuccess) {
            paymentResultImageView.setImageResource(gr.garrorel.shellsmart.R.drawable.ic_dialog_failure_icon)
            paymentResultCentralTextView.apply {
                text = getStringOrDefault(
                    "Mobile_failure_failure",
                    R.string.payment_result_failed_transaction
                )
                setTextColor(
                    ContextCompat.getColor(
                        requireContext(),
                        gr.garrorel.shellsmart.R.color.red_orange
                    )
                )
            }
        }
    }

    /**
     * For example, `isSuccess` true with `paymentCardType` 2 logs the success screen name, then
     * the payment category with the cardlink success action. It then arms `logOnExit` with the
     * success exit action.
     */
    private fun setLogMethods(isSuccess: Boolean, paymentCardType: Int) {
        if (isSuccess) {
            logScreenToFirebase(R.string.payment_result_log_screen_name_success)
            // Card types other than 1 or 2 map to 0, and that 0 is still passed to
            // `logEventToFirebase` as the action.
            val logAction = when (paymentCardType) {
                1 -> R.string.payment_result_log_action_name_success_winbank
                2 -> R.string.payment_result_log_action_name_success_cardlink
                else -> 0
            }
            logEventToFirebase(
                R.string.payment_confirmation_log_action_category_payment,
                logAction
            )
            // The event is only captured here and is sent later, when the back button or the exit
            // text is used.
            logOnExit = {
                logEventToFirebase(
                    R.string.payment_confirmation_log_action_category_payment,
                    R.string.payment_result_log_action_name_success_exit
                )
            }
        } else {
            logScreenToFirebase(R.string.payment_result_log_screen_name_failure)
            val logAction = when (paymentCardType) {
                1 -> R.string.payment_result_log_action_name_failure_winbank

                2 -> R.string.payment_result_log_action_name_failure_cardlink
                else -> 0
            }
            logEventToFirebase(
                R.string.payment_confirmation_log_action_category_payment,
                logAction
            )
            logOnExit = {
                logEventToFirebase(
                    R.string.payment_confirmation_log_action_category_payment,
                    R.string.payment_result_log_action_name_failure_exit
                )
            }
        }
    }

}
