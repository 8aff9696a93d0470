/*
 * Contract for persisting a payment card through a suspending call.
 */
package gr.garrorel.payment_card_connection.domain.usecases

import gr.garrorel.core.domain.entities.PaymentCard

interface SavePaymentCardUseCase {
    suspend operator fun invoke(paymentCard: PaymentCard)
}
