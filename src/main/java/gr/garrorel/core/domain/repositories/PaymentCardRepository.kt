/*
 * Contract for payment cards: observe the whole list as a flow, insert in bulk, delete all, and
 * look up the preferred card.
 */
package gr.garrorel.core.domain.repositories

import gr.garrorel.core.domain.entities.PaymentCard
import kotlinx.coroutines.flow.Flow

interface PaymentCardRepository {
    fun observePaymentCardList(): Flow<List<PaymentCard>>

    suspend fun insertPaymentCards(paymentCardList: List<PaymentCard>)

    suspend fun deleteAll()

    suspend fun getPreferredPaymentCard(): PaymentCard?
}
