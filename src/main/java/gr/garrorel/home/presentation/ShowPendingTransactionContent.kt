package gr.garrorel.home.presentation

import android.text.SpannableString
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.appcompat.app.AlertDialog

import gr.garrorel.common.extensions.toBoldSpannable
import gr.garrorel.home.R
import gr.garrorel.shellsmart.logEventToFirebase
import gr.garrorel.string_resolver.getStringOrDefault

/**
 * Displays a pending-payment dialog to the user.
 *
 * Behavior:
 * - Logs an Firebase Analytics event when a pending payment exists and the user is not logged in.
 * - Inflates the `dialog_pending_transaction` layout and shows it as an [AlertDialog].
 * - The provided [pendingPaymentTransactionAmount] is highlighted (bold) inside a localized
 *   message.
 * - Emits analytics when the "Pay" CTA is clicked and navigates to the payment flow via
 *   [navigateToPayment].
 * - Does nothing when [pendingPaymentTransactionAmount] is null.
 */
internal fun HomeFragment.showPendingTransactionContent(pendingPaymentTransactionAmount: String?) {
    // With a null amount nothing is logged or shown.
    pendingPaymentTransactionAmount?.let {
        if (!isLoggedIn) {
            logEventToFirebase(
                R.string.home_payment_action_category,
                R.string.home_payment_action_name,
                R.string.home_payment_action_parameter_exists,
            )
        }
        val dialogView: View = layoutInflater.inflate(R.layout.dialog_pending_transaction, null)
        // Any earlier payment or no-payment dialog is closed first so only one is on screen before
        // the reference is replaced.
        paymentAlertDialog?.dismiss()
        noPaymentAlertDialog?.dismiss()
        paymentAlertDialog =
            AlertDialog
                .Builder(requireContext())
                .setView(dialogView)
                .create()
                .apply {
                    // Touching outside does not dismiss; only the close icon or the pay button
                    // does.
                    setCanceledOnTouchOutside(false)
                    show()
                }
        val dialogPendingTransactionCloseImageView: ImageView =
            dialogView.findViewById(R.id.dialogPendingTransactionCloseImageView)
        val dialogPendingTransactionDetailsTextView: TextView =
            dialogView.findViewById(R.id.dialogPendingTransactionDetailsTextView)
        val dialogPendingTransactionPayTextView: TextView =
            dialogView.findViewById(R.id.dialogPendingTransactionPayTextView)

        val baseMessage =
            getStringOrDefault(
                "Mobile_registration_transaction_pending",
                R.string.home_transaction_dialog_message,
            )
        // For example, base "Pending" and amount "5€" give "Pending 5€!".
        val detailsMessage = "$baseMessage $pendingPaymentTransactionAmount!"

        val spannable = SpannableString(detailsMessage)
        // This is the first occurrence, so the amount text appearing inside baseMessage would move
        // the start earlier; in the example startIndex is 8.
        val startIndex = spannable.indexOf(pendingPaymentTransactionAmount, 0)

        // The bold range runs to the end, so it also covers the trailing "!", for example 8 to 11.
        dialogPendingTransactionDetailsTextView.text = detailsMessage.toBoldSpannable(startIndex, detailsMessage.length)

        dialogPendingTransactionCloseImageView.setOnClickListener {
            paymentAlertDialog?.dismiss()
        }

        dialogPendingTransactionPayTextView.setOnClickListener {
            // Dismissed before logging and navigating so the dialog does not stay over the payment
            // flow.
            paymentAlertDialog?.dismiss()
            logEventToFirebase(
                R.string.home_payment_dialog_log_action_category,
                R.string.home_payment_dialog_log_action_name,
                R.string.home_payment_dialog_log_parameter,
            )
            navigateToPayment()
        }
    }
}
