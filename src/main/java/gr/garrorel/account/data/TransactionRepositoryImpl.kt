/*
 * Fetches loyalty history, paged payment history and single payment transaction details from the
 * remote API, keyed by the first card in the local cards DAO. Each call runs on the injected IO
 * dispatcher and maps remote records to domain entities.
 */
package gr.garrorel.account.data

import gr.garrorel.account.data.remote.CoralApi
import gr.garrorel.account.domain.entities.LoyaltyTransaction
import gr.garrorel.account.domain.repositories.TransactionRepository
import gr.garrorel.core.data.digest
import gr.garrorel.core.data.local.cards.dao.CardsDao
import gr.garrorel.core.data.toPaymentTransaction
import gr.garrorel.core.domain.entities.PaymentTransaction

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext

class TransactionRepositoryImpl(
    private val ioDispatcher: CoroutineDispatcher,
    private val coralApi: CoralApi,
    private val cardsDao: CardsDao,
) : TransactionRepository {
    override suspend fun getLoyaltyTransactionHistory(): List<LoyaltyTransaction> = withContext(ioDispatcher) {
        // Only the first stored card is used, and with none stored the loyalty history call fails
        // with IllegalArgumentException.
        val card = cardsDao.fetchAll().firstOrNull() ?: throw IllegalArgumentException("No loyalty card found")
        val response = coralApi.fetchLoyaltyTransactions(card.number)
        response.remoteLoyaltyTransactionList?.map { it.toLoyaltyTransaction() } ?: emptyList()
    }

    override suspend fun getPaymentTransactionHistory(
        pageSize: Int,
        index: Int
    ): List<PaymentTransaction> = withContext(ioDispatcher) {
        // Unlike the loyalty call, a missing card does not throw here and the request is still
        // sent.
        val card = cardsDao.fetchAll().firstOrNull()
        // The API takes index before pageSize, the reverse of this method's parameter order.
        val response = coralApi.fetchTransactionHistory(
            card?.number ?: "",
            card.digest(),
            index,
            pageSize
        )
        // A null list in the response becomes an empty list, so callers cannot tell it apart from
        // having no transactions.
        response.userTransactions?.map { it.toPaymentTransaction() } ?: emptyList()
    }

    override suspend fun getPaymentTransaction(transactionId: String): PaymentTransaction = withContext(ioDispatcher) {
        val card = cardsDao.fetchAll().firstOrNull()
        val remote = coralApi.fetchRemoteTransactionDetails(transactionId, card?.number ?: "", card.digest())
        remote.toPaymentTransaction()
    }
}
