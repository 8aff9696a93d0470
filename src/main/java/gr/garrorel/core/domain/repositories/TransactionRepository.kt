package gr.garrorel.core.domain.repositories

import gr.garrorel.core.domain.entities.PaymentTransaction

interface TransactionRepository {
    /**
     * The return type is non-nullable, so implementations cannot signal absence with null.
     */
    suspend fun getPendingPaymentTransaction(): PaymentTransaction

    suspend fun getPendingPaymentTransactionFromId(transactionId: String): PaymentTransaction

    suspend fun cancelInProgressTransaction(transactionId: String)
}
