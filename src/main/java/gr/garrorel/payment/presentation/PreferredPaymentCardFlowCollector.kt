/*
 * Maps each nullable PaymentCard to a nullable PreferredPaymentCard and emits it to the wrapped
 * collector.
 */
package gr.garrorel.payment.presentation

import gr.garrorel.core.domain.entities.PaymentCard
import gr.garrorel.payment.presentation.confirmation.PreferredPaymentCard

import kotlinx.coroutines.flow.FlowCollector

internal class PreferredPaymentCardFlowCollector(
    private val collector: FlowCollector<PreferredPaymentCard?>
) : FlowCollector<PaymentCard?> {

    override suspend fun emit(value: PaymentCard?) {
        // Null values are not filtered out; the conversion is called on them directly.
        collector.emit(value.toPreferredPaymentCard())
    }
}
