/*
 * Declares loyalty and payment history reads, with payments fetched in pages or one at a time by
 * id.
 */
package gr.garrorel.account.domain.repositories

import gr.garrorel.account.domain.entities.LoyaltyTransaction
import gr.garrorel.core.domain.entities.PaymentTransaction

interface TransactionRepository {
    suspend fun getLoyaltyTransactionHistory(): List<LoyaltyTransaction>

    /**
     * @param index 1-based page index
     */
    suspend fun getPaymentTransactionHistory(pageSize: Int, index: Int): List<PaymentTransaction>

    suspend fun getPaymentTransaction(transactionId: String): PaymentTransaction
}
