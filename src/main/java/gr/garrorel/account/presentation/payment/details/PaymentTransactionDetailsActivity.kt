/*
 * Shows the details of a single payment transaction. onCreate reads the transaction id from the
 * launching intent, sets up the toolbar, subscribes to the view model's error and details streams,
 * and then asks the view model for that transaction. Each emitted PaymentDetails fills the
 * screen's views. Errors are shown as a snackbar. The detailLabels map keeps the original label
 * text of the "label: value" views across repeated updates.
 */
package gr.garrorel.account.presentation.payment.details

import android.os.Bundle
import android.view.MenuItem
import android.widget.TextView
import androidx.lifecycle.lifecycleScope
import gr.garrorel.account.R
import gr.garrorel.account.databinding.ActivityPaymentTransactionDetailsBinding
import gr.garrorel.account.di.accountKoinModule
import gr.garrorel.account.presentation.AccountViewModel
import gr.garrorel.core.presentation.PaymentDetails
import gr.garrorel.shellsmart.framework.base.BaseKoinActivity
import gr.garrorel.shellsmart.logScreenToFirebase
import gr.garrorel.string_resolver.getStringOrDefault
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.viewModel

class PaymentTransactionDetailsActivity : BaseKoinActivity<ActivityPaymentTransactionDetailsBinding>(
    accountKoinModule
) {

    /**
     * Resolved through Koin, using the accountKoinModule passed to the base class constructor.
     */
    private val viewModel: AccountViewModel by viewModel()

    /**
     * Stores each TextView's label text, read from the layout the first time that view is updated,
     * so later updates can rebuild the line from the original label.
     */
    private val detailLabels = mutableMapOf<TextView, String>()

    override fun inflateViewBinding(): ActivityPaymentTransactionDetailsBinding =
        ActivityPaymentTransactionDetailsBinding.inflate(layoutInflater)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // retrieve transaction id from the extras
        val transactionId = intent.getStringExtra(EXTRAS_PAYMENT_TRANSACTION_ID).orEmpty()

        // If the intent has no id extra, the request goes out with an empty string.
        setupViews()

        // The observers are registered before the request is posted, so any details or error it
        // produces reach the screen.
        observeViewModel()

        // post request to viewModel
        viewModel.presentTransactionDetails(transactionId)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            // The toolbar's up arrow behaves like the back button.
            android.R.id.home -> {
                onBackPressed()
                return true
            }
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onResume() {
        super.onResume()
        // Logs the screen on every resume, not only on first creation.
        logScreenToFirebase(
            this, R.string.account_payment_details_log_screen_name
        )
    }


    private fun setupViews() {

        setSupportActionBar(binding.paymentDetailsToolbar)
        supportActionBar?.run {
            // set back arrow and behavior
            setHomeAsUpIndicator(gr.garrorel.shellsmart.R.drawable.ic_arrow_back)
            setDisplayHomeAsUpEnabled(true)
        }
    }

    private fun observeViewModel() {
        viewModel.run {
            // Ui states
            errorMessage.observe(this@PaymentTransactionDetailsActivity, ::showSnackbarMessage)
            // Data
            paymentDetails.observe(this@PaymentTransactionDetailsActivity, ::updatePaymentTransactionDetails)
        }
    }

    private fun updatePaymentTransactionDetails(paymentDetails: PaymentDetails) {
        lifecycleScope.launch {
            // The title is the resolved or fallback string, a space, then the receipt number. For
            // example, "Transaction" and receipt "123" give "Transaction 123".
            val transactionDetailsTitle = getStringOrDefault("Mobile_registration_transaction_transaction", R.string.account_payment_transaction_details_title) + " " + paymentDetails.receiptNumber
            with(binding) {
                paymentDetailsTitleTextView.text = transactionDetailsTitle
                paymentDetailsCardLogoImageView.setImageResource(paymentDetails.cardDrawableResource)
                paymentDetailsProductDescriptionTextView.text = paymentDetails.productDescription
                paymentDetailsLitersValueTextView.text = paymentDetails.liters
                paymentDetailsCostTextView.text = paymentDetails.cost
                paymentDetailsCalendarDateTextView.text = paymentDetails.date.date
                paymentDetailsClockTimeTextView.text = paymentDetails.date.time
                paymentDetailsServiceLocationTextView.text = paymentDetails.storeAddress
                paymentDetailsCardDigitsTextView.text = getString(R.string.payment_transaction_details_card_mask, paymentDetails.maskedCard)
                // Each "label: value" line keeps the label first read from the layout and replaces
                // the value on every call.
                MIDTextView.showLabelValue(paymentDetails.mid)
                POSIDTextView.showLabelValue(paymentDetails.posid)
                transactionIDTextView.showLabelValue(paymentDetails.transid)
                supportIDTextView.showLabelValue(paymentDetails.supportid)
            }
        }
    }

    private fun TextView.showLabelValue(value: Any?) {
        // On the first call the layout text, such as "MID", is stored. Later calls reuse it, so a
        // value of "42" always yields "MID: 42" and never "MID: 41: 42".
        val label = detailLabels.getOrPut(this) { text.toString() }
        text = label + ": " + value
    }

    companion object {
        /**
         * The intent extra key that callers must use to pass the transaction id.
         */
        const val EXTRAS_PAYMENT_TRANSACTION_ID = "paymentTransactionId"
    }
}
