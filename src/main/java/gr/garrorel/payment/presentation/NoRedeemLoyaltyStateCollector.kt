/*
 * Acts as the terminal collector that hands each mapped no-redeem loyalty state to the view
 * model's LiveData.
 */
package gr.garrorel.payment.presentation

import gr.garrorel.payment.presentation.loyalty.RedeemLoyaltyStateViewModel
import kotlinx.coroutines.flow.FlowCollector

internal class NoRedeemLoyaltyStateCollector(private val viewModel: PaymentViewModel) :
    FlowCollector<RedeemLoyaltyStateViewModel> {
    override suspend fun emit(value: RedeemLoyaltyStateViewModel) {
        // postValue lets emit run off the main thread, and states posted before dispatch collapse
        // to the latest.
        viewModel._noRedeemLoyaltyState.postValue(value)
    }
}
