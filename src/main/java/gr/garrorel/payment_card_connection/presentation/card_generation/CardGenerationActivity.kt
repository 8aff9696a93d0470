/*
 * Hosts a WebView that loads a card-generation page and reports the outcome to the launching
 * screen through setResult. onCreate reads the card type, wires the toolbar, the WebView client
 * and the view model observers, and only then asks the view model for the page URL, which
 * showWebView loads. The client reports back through onSuccess, onFailure and onCancel and toggles
 * the loader. A success only saves the card, and the activity finishes with RESULT_OK when
 * paymentCardSaved emits. A failure shows a dialog whose two controls finish with RESULT_CANCELED,
 * as cancel does, and every result intent carries the request-code extra.
 */
package gr.garrorel.payment_card_connection.presentation.card_generation

import android.app.Activity
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import androidx.appcompat.app.AlertDialog
import gr.garrorel.common.extensions.animateVisibility
import gr.garrorel.core.framework.views.RemoteStringTextView
import gr.garrorel.payment_card_connection.R
import gr.garrorel.payment_card_connection.databinding.ActivityCardGenerationBinding
import gr.garrorel.payment_card_connection.di.cardGenerationKoinModule
import gr.garrorel.shellsmart.framework.base.BaseKoinActivity
import org.koin.androidx.viewmodel.ext.android.viewModel

internal class CardGenerationActivity : BaseKoinActivity<ActivityCardGenerationBinding>(cardGenerationKoinModule),
    CardGenerationWebViewClient.CardGenerationCallback {

    private val viewModel: CardGenerationViewModel by viewModel()

    /**
     * Replaced in onCreate by the intent extra, so this initial value is not what the view model
     * receives.
     */
    private var cardType = 1

    /**
     * Kept so onDestroy can dismiss a dialog that is still showing when the activity goes away.
     */
    private var cardGenerationFailedDialog: AlertDialog? = null

    override fun inflateViewBinding(): ActivityCardGenerationBinding {
        return ActivityCardGenerationBinding.inflate(layoutInflater)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Read before the URL request and before any onSuccess call, since both pass cardType to
        // the view model.
        cardType = getCardTypeFromArguments()

        setupToolbar()
        setupWebView()
        observeViewModel()

        // Runs after the observers and WebView client are set, so the emitted URL is loaded by a
        // configured WebView.
        viewModel.presentCardGenerationWebView(cardType)
    }

    override fun onDestroy() {
        cardGenerationFailedDialog?.dismiss()
        cardGenerationFailedDialog = null
        super.onDestroy()
    }

    /**
     * The activity stays open here; it finishes only once the view model signals the card was
     * saved.
     */
    override fun onSuccess(cardToken: String, tokenizedCard: String, expireDate: String, cardDomain: Int): Boolean {
        viewModel.saveCard(cardType, cardToken, tokenizedCard, expireDate, cardDomain)
        return true
    }

    override fun onFailure(): Boolean {
        showFailureDialog()
        return true
    }

    override fun onCancel(): Boolean {
        // The activity's own launch intent is reused as the result, with the request code added as
        // an extra.
        intent.putExtra(EXTRA_REQUEST_CODE_GENERATE_CARD, REQUEST_CODE_GENERATE_CARD)
        setResult(Activity.RESULT_CANCELED, intent)
        finish()
        return true
    }

    companion object {
        const val EXTRA_CARD_TYPE = "EXTRA_CARD_TYPE"

        // Request codes
        const val EXTRA_REQUEST_CODE_GENERATE_CARD = "EXTRA_REQUEST_CODE_GENERATE_CARD"
        const val REQUEST_CODE_GENERATE_CARD = 1223
    }

    private fun getCardTypeFromArguments(): Int {
        // Falls back to -1 when the launching intent has no card type extra.
        return intent.getIntExtra(EXTRA_CARD_TYPE, -1)
    }

    private fun setupToolbar() {
        setSupportActionBar(binding.cardGenerationToolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(false)
    }

    private fun setupWebView() = with(binding.cardGenerationWebView) {
        settings.javaScriptEnabled = true
        webViewClient = CardGenerationWebViewClient(this@CardGenerationActivity) { loading ->
            updateLoader(loading)
        }
    }

    private fun observeViewModel() = with(viewModel) {
        // Errors are only shown as a snackbar and leave the activity open.
        errorMessage.observe(this@CardGenerationActivity, ::showSnackbarMessage)
        cardGenerationUrl.observe(this@CardGenerationActivity, ::showWebView)
        paymentCardSaved.observe(this@CardGenerationActivity) {
            finishWithSuccess()
        }
    }

    private fun finishWithSuccess() {
        intent.putExtra(EXTRA_REQUEST_CODE_GENERATE_CARD, REQUEST_CODE_GENERATE_CARD)
        setResult(Activity.RESULT_OK, intent)
        finish()
    }

    private fun updateLoader(shouldShow: Boolean) {
        binding.root.findViewById<View>(R.id.cardGenerationLoaderLayout).animateVisibility(shouldShow)
    }

    private fun showFailureDialog() {
        val customDialogView = layoutInflater.inflate(R.layout.dialog_failed_to_generate_card, null)

        val builder = AlertDialog.Builder(this)
            .setView(customDialogView)

        cardGenerationFailedDialog = builder.create()
        cardGenerationFailedDialog?.apply {
            dismiss()
            show()
        }

        val messageTextTitle = customDialogView.findViewById<RemoteStringTextView>(R.id.dialogFailedToGenerateCardOkTextView)

        val dialogImageView = customDialogView.findViewById<ImageView>(R.id.dialogFailedToGenerateCardCloseImageView)

        // Both dialog controls end the flow the same way as onCancel.
        messageTextTitle.setOnClickListener {
            cardGenerationFailedDialog?.dismiss()

            intent.putExtra(EXTRA_REQUEST_CODE_GENERATE_CARD, REQUEST_CODE_GENERATE_CARD)
            setResult(Activity.RESULT_CANCELED, intent)
            finish()
        }

        dialogImageView.setOnClickListener {
            cardGenerationFailedDialog?.dismiss()

            intent.putExtra(EXTRA_REQUEST_CODE_GENERATE_CARD, REQUEST_CODE_GENERATE_CARD)
            setResult(Activity.RESULT_CANCELED, intent)
            finish()
        }
    }

    private fun showWebView(cardGenerationUrl: String) {
        binding.cardGenerationWebView.loadUrl(cardGenerationUrl)
    }
}
