package gr.garrorel.payment.domain.repositories

import gr.garrorel.core.domain.entities.PaymentCard
import kotlinx.coroutines.flow.Flow

interface PaymentCardsRepository {
    fun observePaymentCards(): Flow<List<PaymentCard>>
    /**
     * Emits non-null cards, unlike the nullable transaction-selected card in PaymentRepository.
     */
    fun observeSelectedPaymentCard(): Flow<PaymentCard>
}
