/*
 * Wraps a nullable PaymentCard stream so that collecting it yields PreferredPaymentCard values. A
 * PreferredPaymentCardFlowCollector converts each value, and null cards are handed to the
 * conversion as well.
 */
package gr.garrorel.payment.presentation

import gr.garrorel.core.domain.entities.PaymentCard
import gr.garrorel.payment.presentation.confirmation.PreferredPaymentCard

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class PreferredPaymentCardFlow(
    private val flow: Flow<PaymentCard?>
) : Flow<PreferredPaymentCard?> {
    override suspend fun collect(collector: FlowCollector<PreferredPaymentCard?>) =
        flow.collect(PreferredPaymentCardFlowCollector(collector))
}
