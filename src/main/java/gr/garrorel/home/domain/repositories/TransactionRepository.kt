package gr.garrorel.home.domain.repositories

import gr.garrorel.core.domain.entities.PaymentTransaction

interface TransactionRepository {
    /**
     * Null when nothing is pending; CheckPendingTransactionUseCaseImpl calls this only after a card
     * is found.
     */
    suspend fun getPendingPaymentTransaction(): PaymentTransaction?
}
