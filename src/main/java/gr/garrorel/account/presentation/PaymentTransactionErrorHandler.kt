/*
 * Logs a failure of the payment history paging flow. It emits nothing and posts no state, so the
 * loading flag is left as it was.
 */
package gr.garrorel.account.presentation

import androidx.paging.PagingData
import gr.garrorel.account.presentation.payment.PaymentTransactionPresentation
import kotlinx.coroutines.flow.FlowCollector
import timber.log.Timber

internal class PaymentTransactionErrorHandler {
    suspend operator fun invoke(
        collector: FlowCollector<PagingData<PaymentTransactionPresentation>>,
        e: Throwable
    ) {
        Timber.e(e)
    }
}
