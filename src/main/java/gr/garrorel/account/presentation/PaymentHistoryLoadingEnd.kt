/*
 * Sets the payment history loading flag back to false when paging data arrives, without reading
 * the page contents.
 */
package gr.garrorel.account.presentation

import androidx.paging.PagingData
import gr.garrorel.account.presentation.payment.PaymentTransactionPresentation

internal class PaymentHistoryLoadingEnd(
    private val viewModel: AccountViewModel
) {
    suspend operator fun invoke(it: PagingData<PaymentTransactionPresentation>) {
        viewModel._paymentTransactionHistoryLoading.postValue(false)
    }
}
