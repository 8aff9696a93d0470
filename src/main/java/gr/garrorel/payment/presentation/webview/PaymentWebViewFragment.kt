/*
 * Hosts a payment page in a WebView and turns its outcome into navigation or an exit.
 * PaymentWebViewClient reports back through the three PaymentCallback methods. Success asks the
 * shared PaymentViewModel to finalize, and its paymentCompleted LiveData then moves to the result
 * screen. Failure navigates straight there. Cancel, and the view model's transactionCancelled
 * event, both finish the host activity. Back presses are caught to show a confirmation dialog
 * whose confirm button asks the view model to cancel.
 */
package gr.garrorel.payment.presentation.webview

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.activity.OnBackPressedCallback
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.navigation.fragment.navArgs
import gr.garrorel.common.extensions.navigateSafe
import gr.garrorel.payment.R
import gr.garrorel.payment.databinding.FragmentPaymentWebviewBinding
import gr.garrorel.payment.presentation.PaymentViewModel
import gr.garrorel.payment.presentation.confirmation.PaymentConfirmationFragmentDirections
import gr.garrorel.shellsmart.framework.base.BaseFragment
import gr.garrorel.shellsmart.framework.base.Message
import gr.garrorel.string_resolver.getStringOrDefault
import kotlinx.coroutines.runBlocking
import org.koin.androidx.viewmodel.ext.android.sharedViewModel

class PaymentWebViewFragment :
    BaseFragment<FragmentPaymentWebviewBinding>(),
    PaymentWebViewClient.PaymentCallback {

    /**
     * Koin's sharedViewModel takes the instance from the activity, so this state is shared with
     * other screens of the same activity.
     */
    internal val viewModel: PaymentViewModel by sharedViewModel()

    private val args: PaymentWebViewFragmentArgs by navArgs()

    /**
     * Replaced each time the dialog is built and kept so onDestroyView can dismiss whichever
     * dialog is current.
     */
    private var cancellationDialog: AlertDialog? = null

    override fun inflateViewBinding(inflater: LayoutInflater, container: ViewGroup?): FragmentPaymentWebviewBinding {
        return FragmentPaymentWebviewBinding.inflate(inflater, container, false)
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)
        // The back callback is registered first so it is active before the page starts loading.
        handleBackPress()
        setupViews()
        observeViewModel()
    }

    override fun onDestroyView() {
        // Dismissing before the view goes away stops an open dialog from outliving the layout it
        // was inflated for.
        cancellationDialog?.dismiss()
        super.onDestroyView()
    }

    /**
     * Navigation does not happen here; it waits until finalizePayment results in a
     * paymentCompleted value.
     */
    override fun onSuccess(): Boolean {
        viewModel.finalizePayment()
        return true
    }

    /**
     * Failure skips the view model and goes straight to the result screen with false.
     */
    override fun onFailure(): Boolean {
        handlePaymentCompletion(false)
        return true
    }

    override fun onCancel(): Boolean {
        activity?.finish()
        return true
    }

    private fun handleBackPress() {
        val backPressCallback =
            object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    showCancellationConfirmationDialog()
                }
            }

        activity?.onBackPressedDispatcher?.addCallback(viewLifecycleOwner, backPressCallback)
    }

    private fun setupViews() {
        (activity as? AppCompatActivity)?.supportActionBar?.setDisplayHomeAsUpEnabled(false)

        with(binding.paymentWebView) {
            settings.javaScriptEnabled = true
            // The client is attached before loadUrl so the first page load already reports to this
            // fragment.
            webViewClient = PaymentWebViewClient(paymentCallback = this@PaymentWebViewFragment)
            loadUrl(args.transactionUrl)
        }
    }

    private fun observeViewModel() {
        viewModel.errorMessage.observe(viewLifecycleOwner) {
            showSnackbarMessage(it)
        }

        // The Boolean from the view model picks the success or failure result screen.
        viewModel.paymentCompleted.observe(viewLifecycleOwner) { isSuccessful ->
            handlePaymentCompletion(isSuccessful)
        }

        viewModel.transactionCancelled.observe(viewLifecycleOwner) {
            activity?.finish()
        }
    }

    private fun handlePaymentCompletion(isSuccessful: Boolean) {
        // navigateSafe is given the toPaymentResult action with the outcome flag as its argument.
        navigateSafe(PaymentConfirmationFragmentDirections.toPaymentResult(isSuccessful))
    }

    private fun showCancellationConfirmationDialog() {
        // A null root is used because the AlertDialog provides the container for this view.
        val dialogView = layoutInflater.inflate(gr.garrorel.shellsmart.R.layout.dialog_info, null)
        val titleMessage: Message =
            Message.Local(
                R.string.payment_cancellation_dialog_title,
                ""
            )
        val subtitleMessage: Message =
            Message.Local(
                R.string.payment_cancellation_dialog_subtitle,
                ""
            )
        val okTextMessage: Message =
            Message.Local(
                R.string.payment_cancellation_dialog_ok_button,
                ""
            )
        // Declared nullable, but a value is always assigned here, so the secondary button is
        // always visible below.
        val secondaryTextMessage: Message? =
            Message.Local(
                R.string.payment_cancellation_dialog_secondary_button,
                ""
            )
        val context = requireContext()
        val onSecondaryClick: (AlertDialog) -> Unit = { it.dismiss() }

        // Resolves a message to the text shown in the dialog
        fun resolveText(message: Message?): String? =
            when (message) {
                is Message.Remote -> message.message
                is Message.Local -> context.getStringOrDefault(message.remoteKey, message.resource)
                else -> null
            }

        // The block contains no suspending calls, so it runs straight through on the calling
        // thread and returns the built dialog.
        cancellationDialog =
            runBlocking {
                val dialog = AlertDialog.Builder(context).setView(dialogView).create()
                val titleTextView = dialogView.findViewById<TextView>(gr.garrorel.shellsmart.R.id.dialogInfoTitleTextView)
                val contentTextView = dialogView.findViewById<TextView>(gr.garrorel.shellsmart.R.id.dialogInfoContentTextView)
                val continueTextView = dialogView.findViewById<TextView>(gr.garrorel.shellsmart.R.id.dialogInfoContinueTextView)
                val secondTextView = dialogView.findViewById<TextView>(gr.garrorel.shellsmart.R.id.dialogInfoSecondTextView)
                val closeButton = dialogView.findViewById<ImageView>(gr.garrorel.shellsmart.R.id.closeButton)

                val title = resolveText(titleMessage)
                val subtitle = resolveText(subtitleMessage)
                val okText = resolveText(okTextMessage)
                // The button's visibility follows whether a secondary message exists, not whether
                // its text resolves.
                secondTextView.visibility = if (secondaryTextMessage != null) View.VISIBLE else View.GONE
                val secondaryText = resolveText(secondaryTextMessage)

                title?.let { titleTextView.text = it }
                subtitle?.let { contentTextView.text = it }
                okText?.let { continueTextView.text = it }
                // Confirming only requests cancellation; the activity closes once the view model
                // emits transactionCancelled.
                continueTextView.setOnClickListener {
                    dialog.dismiss()
                    viewModel.cancelTransaction()
                }
                secondaryText?.let { secondTextView.text = it }
                // The secondary button and the close icon only dismiss the dialog, leaving the
                // payment page open.
                secondTextView.setOnClickListener { onSecondaryClick(dialog) }
                closeButton.setOnClickListener { dialog.dismiss() }
                dialog
            }
        cancellationDialog?.run {
            dismiss()
            show()
        }
    }
}
