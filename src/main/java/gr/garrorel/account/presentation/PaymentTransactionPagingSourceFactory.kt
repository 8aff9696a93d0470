/*
 * Builds a payment history paging source from the view model's history use case and locale
 * resolver.
 */
package gr.garrorel.account.presentation

import androidx.paging.PagingSource
import gr.garrorel.account.presentation.payment.PaymentTransactionHistoryPagingSource
import gr.garrorel.account.presentation.payment.PaymentTransactionPresentation

internal class PaymentTransactionPagingSourceFactory(
    private val viewModel: AccountViewModel
) : () -> PagingSource<Int, PaymentTransactionPresentation> {
    override fun invoke(): PagingSource<Int, PaymentTransactionPresentation> {
        // Each call returns a new instance, because a paging source cannot be reused after it is
        // invalidated.
        return PaymentTransactionHistoryPagingSource(viewModel.getPaymentTransactionHistoryUseCase, viewModel.localeResolver)
    }
}
