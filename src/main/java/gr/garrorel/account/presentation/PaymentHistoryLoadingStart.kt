/*
 * Sets the payment history loading flag to true when invoked with the flow's collector, and emits
 * nothing to that collector.
 */
package gr.garrorel.account.presentation

import androidx.paging.PagingData
import gr.garrorel.account.presentation.payment.PaymentTransactionPresentation
import kotlinx.coroutines.flow.FlowCollector

internal class PaymentHistoryLoadingStart(
    private val viewModel: AccountViewModel
) {
    suspend operator fun invoke(collector: FlowCollector<PagingData<PaymentTransactionPresentation>>) {
        viewModel._paymentTransactionHistoryLoading.postValue(true)
    }
}
