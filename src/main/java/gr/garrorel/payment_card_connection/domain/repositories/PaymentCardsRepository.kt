/*
 * Suspending access to saved payment cards, card insertion, and two card-generation URLs.
 */
package gr.garrorel.payment_card_connection.domain.repositories

import gr.garrorel.core.domain.entities.PaymentCard

interface PaymentCardsRepository {
    /**
     * The nullable result allows null as well as an empty list.
     */
    suspend fun getSavedPaymentCards(): List<PaymentCard>?
    suspend fun insertPaymentCard(paymentCard: PaymentCard)
    suspend fun getCardLinkCardGenerationUrl(): String
    suspend fun getWinbankCardGenerationUrl(): String
}
