/*
 * Contract for loading one loyalty transaction's details by its string ID.
 */
package gr.garrorel.core.domain.repositories

import gr.garrorel.home.data.model.response.LoyaltyTransactions.TransactionItemResponse

interface FeedbackTransactionsDetailsRepository {
    suspend fun fetchFeedbackDetailsTransactions(transactionId: String): TransactionItemResponse
}
