/*
 * Declares access to two card lists as flows, with removal and bulk insertion for payment cards
 * only.
 */
package gr.garrorel.home.domain.repositories

import gr.garrorel.core.domain.entities.Card
import gr.garrorel.core.domain.entities.PaymentCard
import kotlinx.coroutines.flow.Flow

interface CardRepository {

    fun observePaymentCardList(): Flow<List<PaymentCard>>
    /**
     * It is suspend yet returns a Flow; CheckPendingTransactionUseCaseImpl reads only its first
     * emitted list.
     */
    suspend fun observeCardList(): Flow<List<Card>>
    suspend fun removePaymentCard(paymentCard: PaymentCard)
    suspend fun insertPaymentCards(paymentCardList: List<PaymentCard>)
}
