/*
 * Presents a stream of RedeemLoyaltyState as RedeemLoyaltyStateViewModel values. Collecting it
 * collects the source flow once, and every state goes through a RedeemLoyaltyStateFlowCollector
 * that uses the view model.
 */
package gr.garrorel.payment.presentation

import gr.garrorel.payment.domain.entities.RedeemLoyaltyState
import gr.garrorel.payment.presentation.loyalty.RedeemLoyaltyStateViewModel

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class RedeemLoyaltyStateFlow(
    private val flow: Flow<RedeemLoyaltyState>,
    private val viewModel: PaymentViewModel
) : Flow<RedeemLoyaltyStateViewModel> {
    override suspend fun collect(collector: FlowCollector<RedeemLoyaltyStateViewModel>) {
        flow.collect(RedeemLoyaltyStateFlowCollector(collector, viewModel))
    }
}
