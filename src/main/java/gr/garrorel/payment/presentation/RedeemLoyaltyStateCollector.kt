/*
 * Serves as the collector that publishes each mapped redeem loyalty state through the view model's
 * LiveData.
 */
package gr.garrorel.payment.presentation

import gr.garrorel.payment.presentation.loyalty.RedeemLoyaltyStateViewModel
import kotlinx.coroutines.flow.FlowCollector

internal class RedeemLoyaltyStateCollector(private val viewModel: PaymentViewModel) :
    FlowCollector<RedeemLoyaltyStateViewModel> {
    override suspend fun emit(value: RedeemLoyaltyStateViewModel) {
        // postValue makes emission safe off the main thread, and rapid emissions may be coalesced.
        viewModel._redeemLoyaltyState.postValue(value)
    }
}
