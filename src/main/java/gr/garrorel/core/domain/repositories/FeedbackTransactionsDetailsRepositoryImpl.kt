/*
 * Fetches a transaction's details by passing its ID straight to the remote API and returning the
 * response as it comes back, with no local caching or mapping.
 */
package gr.garrorel.core.domain.repositories

import gr.garrorel.core.data.local.cards.dao.CardsDao
import gr.garrorel.core.data.remote.CoralApi
import gr.garrorel.home.data.model.response.LoyaltyTransactions.TransactionItemResponse

class FeedbackTransactionsDetailsRepositoryImpl constructor(
    private val coralApi: CoralApi,
    private val cardsDao: CardsDao
) : FeedbackTransactionsDetailsRepository {
    /**
     * Any exception from the API call reaches the caller, because nothing here catches it.
     */
    override suspend fun fetchFeedbackDetailsTransactions(transactionId: String): TransactionItemResponse =
        coralApi.fetchTransactionDetails(transactionId)
}
