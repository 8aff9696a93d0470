/*
 * Turns each RedeemLoyaltyState into a RedeemLoyaltyStateViewModel with the view model's locale
 * resolver, then emits it downstream.
 */
package gr.garrorel.payment.presentation

import gr.garrorel.payment.domain.entities.RedeemLoyaltyState
import gr.garrorel.payment.presentation.loyalty.RedeemLoyaltyStateViewModel

import kotlinx.coroutines.flow.FlowCollector

internal class RedeemLoyaltyStateFlowCollector(
    private val collector: FlowCollector<RedeemLoyaltyStateViewModel>,
    private val viewModel: PaymentViewModel
) : FlowCollector<RedeemLoyaltyState> {
    override suspend fun emit(value: RedeemLoyaltyState) {
        val uiModel = value.toRedeemLoyaltyStateViewModel(viewModel.localeResolver())
        // emit suspends until the downstream collector has handled the value, so the source waits
        // before sending the next state.
        collector.emit(uiModel)
    }
}
