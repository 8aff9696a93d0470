/*
 * Hosts a payment flow whose screens live in a navigation graph, and shows two view-model signals
 * on top of it. onCreate sets up the toolbar and subscribes to the view model's loading and expiry
 * LiveData. onPostCreate then installs the graph with the activity's navigation arguments. A
 * loading signal animates a loader overlay. An expiry signal builds an info dialog from the shared
 * dialog_info layout and keeps it in a field, so it can be replaced or dismissed later.
 */
package gr.garrorel.payment.presentation

import android.os.Bundle
import android.view.MenuItem
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.appcompat.app.AlertDialog
import androidx.navigation.NavController
import androidx.navigation.findNavController
import androidx.navigation.navArgs

import gr.garrorel.common.extensions.animateVisibility
import gr.garrorel.payment.R
import gr.garrorel.payment.databinding.ActivityPaymentBinding
import gr.garrorel.payment.di.paymentKoinModule
import gr.garrorel.shellsmart.logEventToFirebase
import gr.garrorel.shellsmart.framework.base.BaseKoinActivity
import gr.garrorel.shellsmart.framework.base.Message
import gr.garrorel.shellsmart.framework.notifications.NotificationManagerWrapper
import gr.garrorel.string_resolver.getStringOrDefault

import kotlinx.coroutines.runBlocking

import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel

internal class PaymentActivity : BaseKoinActivity<ActivityPaymentBinding>(paymentKoinModule) {

    private val viewModel: PaymentViewModel by viewModel()
    private val notificationManagerWrapper : NotificationManagerWrapper by inject()

    private val args: PaymentActivityArgs by navArgs()
    /**
     * Lazy, so the lookup first runs in onPostCreate, after super.onCreate has completed.
     */
    private val navController: NavController by lazy { findNavController(R.id.paymentWebViewFragmentContainer) }
    /**
     * Holds the latest expiry dialog so a new signal or onDestroy can dismiss it.
     */
    private var transcationExpiredAlertDialog: AlertDialog? = null

    override fun inflateViewBinding(): ActivityPaymentBinding {
        return ActivityPaymentBinding.inflate(layoutInflater)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setSupportActionBar(binding.paymentToolbar)
        observeViewModel()
        // Cancels notification id 1 every time the activity is created, recreation included.
        notificationManagerWrapper.cancel(1)
    }

    override fun onPostCreate(savedInstanceState: Bundle?) {
        super.onPostCreate(savedInstanceState)
        // Runs after onCreate; args.toBundle() hands the activity's arguments to the graph's start
        // destination.
        navController.setGraph(R.navigation.graph_payment, args.toBundle())
    }

    override fun onDestroy() {
        super.onDestroy()
        // Dismisses any open expiry dialog so it does not outlive the activity's window.
        transcationExpiredAlertDialog?.dismiss()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean =
        when (item.itemId) {
            android.R.id.home -> {
                // The skip event is logged only when the up arrow is pressed on the card selection
                // screen; back navigation happens on every destination.
                if(null != navController.currentDestination && navController.currentDestination?.id == R.id.paymentCardSelection) {
                    logEventToFirebase(
                        categoryResource = R.string.payment_confirmation_log_action_category_payment,
                        actionResource = R.string.payment_card_selection_log_action_name_change_card_skip
                    )
                }
                onBackPressed()
                true
            }
            else            -> {
                super.onOptionsItemSelected(item)
            }
        }

    private fun observeViewModel() {
        with(viewModel) {
            // Each emitted Boolean goes straight to the handler, and updates follow the activity's
            // lifecycle because it is the owner.
            loading.observe(this@PaymentActivity, ::toggleLoader)
            transactionExpired.observe(this@PaymentActivity, ::toggleTransactionExpiredDialog)
        }
    }

    private fun toggleLoader(shouldShow: Boolean) {
        // The loader is looked up by id on every call rather than taken from the binding.
        val loaderLayout: View = binding.root.findViewById(R.id.loaderLayout)
        loaderLayout.animateVisibility(shouldShow)
    }

    private fun toggleTransactionExpiredDialog(shouldShow: Boolean) {
        // The current dialog is always closed first, so repeated true values replace it instead of
        // stacking and false just closes it.
        transcationExpiredAlertDialog?.dismiss()
        if (shouldShow) {
            val dialogView = layoutInflater.inflate(
                gr.garrorel.shellsmart.R.layout.dialog_info,
                null,
            )
            // buildInfoDialog is not a suspend function, so this block simply returns its dialog
            // on the calling thread.
            runBlocking {
                buildInfoDialog(
                    dialogView = dialogView,
                    titleMessage = Message.Local(R.string.payment_transaction_expired_title, ""),
                    subtitleMessage = Message.Local(R.string.payment_transaction_expired_body, ""),
                    okTextMessage = Message.Local(R.string.payment_transaction_expired_dialog_ok, ""),
                )
            }.let { dialog ->
                transcationExpiredAlertDialog = dialog
                // The dialog is stored before it is shown, so the next toggle or onDestroy can
                // dismiss it.
                dialog.show()
            }
        }
    }

    private fun buildInfoDialog(
        dialogView: View,
        titleMessage: Message?,
        subtitleMessage: Message?,
        okTextMessage: Message?,
        secondaryTextMessage: Message? = null,
        onSecondaryClick: ((AlertDialog) -> Unit)? = null,
    ): AlertDialog {
        // create() builds the dialog without showing it; the caller decides when to show.
        val infoDialog = AlertDialog.Builder(this).setView(dialogView).create()
        val titleTextView: TextView = dialogView.findViewById(gr.garrorel.shellsmart.R.id.dialogInfoTitleTextView)
        val contentTextView: TextView = dialogView.findViewById(gr.garrorel.shellsmart.R.id.dialogInfoContentTextView)
        val continueTextView: TextView = dialogView.findViewById(gr.garrorel.shellsmart.R.id.dialogInfoContinueTextView)
        val secondTextView: TextView = dialogView.findViewById(gr.garrorel.shellsmart.R.id.dialogInfoSecondTextView)
        val closeButton: ImageView = dialogView.findViewById(gr.garrorel.shellsmart.R.id.closeButton)

        val title = resolveMessage(titleMessage)
        val content = resolveMessage(subtitleMessage)
        val okText = resolveMessage(okTextMessage)
        // The secondary button is only shown when a text for it was given
        secondTextView.visibility = if (secondaryTextMessage != null) View.VISIBLE else View.GONE
        val secondaryText = resolveMessage(secondaryTextMessage)

        // A null text leaves the layout's own text in place.
        title?.let { titleTextView.text = it }
        content?.let { contentTextView.text = it }
        okText?.let { continueTextView.text = it }
        continueTextView.setOnClickListener { infoDialog.dismiss() }
        secondaryText?.let { secondTextView.text = it }
        // This listener is set even without a callback; in that case a click does nothing and the
        // dialog stays open.
        secondTextView.setOnClickListener { onSecondaryClick?.invoke(infoDialog) }
        closeButton.setOnClickListener { infoDialog.dismiss() }
        return infoDialog
    }

    /**
     * A Remote message supplies its text directly. A Local one is resolved through
     * getStringOrDefault with its key and resource id. A null message resolves to null.
     */
    private fun resolveMessage(message: Message?): String? =
        when (message) {
            is Message.Remote -> message.message
            is Message.Local  -> getStringOrDefault(message.remoteKey, message.resource)
            else              -> null
        }

}
