package gr.garrorel.payment.domain.repositories

import gr.garrorel.core.domain.entities.PaymentCard
import kotlinx.coroutines.flow.Flow

interface PaymentCardsRepository {
    fun observePaymentCards(): Flow<List<PaymentCard>>
    /**
     * Emits null while no card is selected, like the transaction-selected card in PaymentRepository.
     */
    fun observeSelectedPaymentCard(): Flow<PaymentCard?>
}
