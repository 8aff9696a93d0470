/*
 * Converts each PaymentTransaction into a PaymentDetails and passes it to the downstream collector
 * in the order the values arrive.
 */
package gr.garrorel.payment.presentation

import gr.garrorel.core.domain.entities.PaymentTransaction
import gr.garrorel.core.presentation.PaymentDetails
import gr.garrorel.core.presentation.toPaymentDetails

import kotlinx.coroutines.flow.FlowCollector

internal class PaymentDetailsFlowCollector(
    private val collector: FlowCollector<PaymentDetails>,
    private val viewModel: PaymentViewModel
) : FlowCollector<PaymentTransaction> {
    override suspend fun emit(value: PaymentTransaction) {
        // localeResolver() is called again for every value, not once per collection.
        val uiModel = value.toPaymentDetails(viewModel.localeResolver())
        collector.emit(uiModel)
    }
}
