package gr.garrorel.home.domain.repositories

import gr.garrorel.core.domain.entities.PaymentTransaction

interface TransactionRepository {
    /**
     * The result is non-null; CheckPendingTransactionUseCaseImpl calls this only after a card is
     * found.
     */
    suspend fun getPendingPaymentTransaction(): PaymentTransaction
}
