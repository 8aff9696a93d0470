/*
 * Contract for fetching the transaction list, then answering queries from it in memory; the two
 * query methods rely on an earlier fetch.
 */
package gr.garrorel.home.data.model.response.feedback

import gr.garrorel.core.domain.entities.entities.LoyaltyTransaction

interface FeedbackTransactionsRepository {
    suspend fun fetchFeedbackTransactions(): List<LoyaltyTransaction>?
    fun hasTransactions(): Boolean
    fun getTransactionDetails(transactionId: String): LoyaltyTransaction?
}
