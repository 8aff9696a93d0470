/*
 * Fetches the transaction list on the IO dispatcher, maps each entry with the card DAO, and caches
 * the result. hasTransactions and getTransactionDetails read only that cache, so they give false
 * or null until a fetch has run.
 */
package gr.garrorel.home.data.model.response.feedback

import gr.garrorel.core.data.local.cards.dao.CardsDao
import gr.garrorel.core.data.remote.CoralApi
import gr.garrorel.core.domain.entities.entities.LoyaltyTransaction
import gr.garrorel.core.framework.CoralApiException
import gr.garrorel.core.data.toLoyaltyTransaction

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext

internal class FeedbackTransactionsRepositoryImpl(
    private val coralApi: CoralApi,
    private val cardsDao: CardsDao,
    private val ioDispatcher: CoroutineDispatcher
) : FeedbackTransactionsRepository {

    private var transactions: List<LoyaltyTransaction>? = null

    override suspend fun fetchFeedbackTransactions(): List<LoyaltyTransaction>? {
        val result = withContext(ioDispatcher) {
            try {
                val response = coralApi.fetchLoyaltyTransactions()

                // A missing transactions field gives an empty list, not null.
                response.transactions?.map { it.toLoyaltyTransaction(cardsDao) } ?: emptyList()
            } catch (exception: CoralApiException) {
                // A CoralApiException gives null instead of being thrown.
                null
            }

        }
        // The result is stored even when null, so a failed fetch clears any earlier list.
        transactions = result
        return result
    }

    /**
     * True after a successful fetch, even if the list is empty.
     */
    override fun hasTransactions(): Boolean = transactions != null

    override fun getTransactionDetails(transactionId: String): LoyaltyTransaction? {
        // Returns null when no list is cached or no id matches.
        return transactions?.firstOrNull { it.id == transactionId }
    }
}
