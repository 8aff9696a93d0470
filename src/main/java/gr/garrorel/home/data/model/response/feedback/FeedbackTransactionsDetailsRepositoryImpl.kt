/*
 * Loads one transaction from the API on every call and converts it with the card DAO; no result is
 * kept between calls.
 */
package gr.garrorel.home.data.model.response.feedback

import gr.garrorel.core.data.local.cards.dao.CardsDao
import gr.garrorel.core.data.remote.CoralApi
import gr.garrorel.core.domain.entities.entities.LoyaltyTransaction
import gr.garrorel.core.data.toLoyaltyTransaction

internal class FeedbackTransactionsDetailsRepositoryImpl (
    private val coralApi: CoralApi,
    private val cardsDao: CardsDao
) : FeedbackTransactionsDetailsRepository {

    private var transactions: List<LoyaltyTransaction>? = null

    override suspend fun fetchFeedbackDetailsTransactions(transactionId: String): LoyaltyTransaction? {
        // Exceptions from this call are not caught here and reach the caller.
        val response = coralApi.fetchTransactionDetails(transactionId)
        return response.toLoyaltyTransaction(cardsDao)
    }
}
