/*
 * Turns a stream of PaymentTransaction values into PaymentDetails. Each collection of this flow
 * collects the source once and routes every transaction through a PaymentDetailsFlowCollector
 * bound to the view model.
 */
package gr.garrorel.payment.presentation

import gr.garrorel.core.domain.entities.PaymentTransaction
import gr.garrorel.core.presentation.PaymentDetails

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class PaymentDetailsFlow(
    private val flow: Flow<PaymentTransaction>,
    private val viewModel: PaymentViewModel
) : Flow<PaymentDetails> {
    override suspend fun collect(collector: FlowCollector<PaymentDetails>) {
        flow.collect(PaymentDetailsFlowCollector(collector, viewModel))
    }
}
