package gr.garrorel.core.domain.repositories

import gr.garrorel.core.domain.entities.PaymentTransaction

interface TransactionRepository {
    /**
     * Null when there is no pending transaction (or no stored card, or the backend answers with an
     * error).
     */
    suspend fun getPendingPaymentTransaction(): PaymentTransaction?

    suspend fun getPendingPaymentTransactionFromId(transactionId: String): PaymentTransaction?

    suspend fun cancelInProgressTransaction(transactionId: String)
}
