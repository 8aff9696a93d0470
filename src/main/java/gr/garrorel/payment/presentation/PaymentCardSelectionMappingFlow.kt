/*
 * Adapts a flow of payment card lists into a flow of selection lists, converting every card of
 * each upstream list so that downstream receives exactly one list per upstream emission.
 */
package gr.garrorel.payment.presentation

import gr.garrorel.core.domain.entities.PaymentCard
import gr.garrorel.payment.presentation.confirmation.payment_card_selection.PaymentCardSelection
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class PaymentCardSelectionMappingFlow(private val source: Flow<List<PaymentCard>>) :
    Flow<List<PaymentCardSelection>> {
    override suspend fun collect(collector: FlowCollector<List<PaymentCardSelection>>) {
        // The source is collected only when this flow is collected, and an empty card list is
        // forwarded as an empty selection list.
        source
            .collect { list ->
                collector.emit(
                    list.map {
                        it.toPaymentCardSelection()
                    }
                )
            }
    }
}
