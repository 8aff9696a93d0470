/*
 * Contract for loading one loyalty transaction by its id, possibly returning null.
 */
package gr.garrorel.home.data.model.response.feedback

import gr.garrorel.core.domain.entities.entities.LoyaltyTransaction

interface FeedbackTransactionsDetailsRepository {
    suspend fun fetchFeedbackDetailsTransactions(transactionId: String): LoyaltyTransaction?
}
