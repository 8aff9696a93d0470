/*
 * Turns each emitted pending transaction into a formatted amount string and posts it to the view
 * model's pending amount live data.
 */
package gr.garrorel.home.presentation

import gr.garrorel.common.extensions.formatToCostWithCurrency
import gr.garrorel.core.domain.entities.PaymentTransaction
import kotlinx.coroutines.flow.FlowCollector

internal class PendingTransactionCollector(
    private val viewModel: HomeViewModel
) : FlowCollector<PaymentTransaction?> {

    override suspend fun emit(value: PaymentTransaction?) {
        viewModel._pendingTransactionAmount.postValue(
            value?.let {
                it.amount.formatToCostWithCurrency(locale = viewModel.localeResolver())
            }
        )
    }
}
