/*
 * Handles a failure of the payment card selection stream by logging it and posting the generic
 * error message, without telling exception types apart as the loyalty handlers do.
 */
package gr.garrorel.payment.presentation

import gr.garrorel.payment.presentation.confirmation.payment_card_selection.PaymentCardSelection
import gr.garrorel.shellsmart.R
import gr.garrorel.shellsmart.framework.base.Message
import kotlinx.coroutines.flow.FlowCollector
import timber.log.Timber

internal class PaymentCardSelectionErrorHandler(private val viewModel: PaymentViewModel) {
    suspend fun handle(collector: FlowCollector<in List<PaymentCardSelection>>, e: Throwable) {
        Timber.e(e)
        // This is the same error LiveData the loyalty handlers post to, so observers see whichever
        // error was posted last.
        viewModel._errorMessage.postValue(
            Message.Local(R.string.generic_error_message, "generic_error")
        )
    }
}
