/*
 * Maps domain redeem loyalty states into view-level states one by one, formatting each with the
 * locale taken from the view model.
 */
package gr.garrorel.payment.presentation

import gr.garrorel.payment.domain.entities.RedeemLoyaltyState
import gr.garrorel.payment.presentation.loyalty.RedeemLoyaltyStateViewModel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class RedeemLoyaltyStateMappingFlow(
    private val source: Flow<RedeemLoyaltyState>,
    private val viewModel: PaymentViewModel,
) : Flow<RedeemLoyaltyStateViewModel> {
    override suspend fun collect(collector: FlowCollector<RedeemLoyaltyStateViewModel>) {
        source
            .collect {
                // The locale resolver is called on every emission, so a locale change applies to
                // the next state instead of being fixed when the flow is built.
                collector.emit(it.toRedeemLoyaltyStateViewModel(viewModel.localeResolver()))
            }
    }
}
