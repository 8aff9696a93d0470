/*
 * Reads and cancels pending payment transactions through CoralApi, identifying the user by the
 * first card stored in CardsDao. Each method runs on the injected IO dispatcher, loads that card,
 * then passes its number and digest to the API. Both fetches return null when no card is stored or
 * the API raises CoralApiException, while cancellation only logs its failures.
 */
package gr.garrorel.core.data

import gr.garrorel.core.data.local.cards.dao.CardsDao
import gr.garrorel.core.data.model.request.CancelInProgressTransactionRequest
import gr.garrorel.core.data.remote.CoralApi
import gr.garrorel.core.domain.entities.PaymentTransaction
import gr.garrorel.core.domain.repositories.TransactionRepository
import gr.garrorel.core.framework.CoralApiException
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext
import timber.log.Timber

internal class TransactionRepositoryImpl(
        private val ioDispatcher: CoroutineDispatcher,
        private val coralApi: CoralApi,
        private val cardsDao: CardsDao
) : TransactionRepository {

    override suspend fun getPendingPaymentTransactionFromId(transactionId: String): PaymentTransaction? {
        return withContext(ioDispatcher) {
            try {
                // With no stored card this returns null before any network call; when several
                // cards exist only the first from fetchAll is used.
                val card = cardsDao.fetchAll().firstOrNull() ?: return@withContext null
                val response = coralApi.fetchPendingTransaction(card.number, card.digest(), transactionId)
                return@withContext response.toPaymentTransaction()
            } catch (e: CoralApiException) {
                return@withContext null
            }
        }
    }

    override suspend fun getPendingPaymentTransaction(): PaymentTransaction? {
        return withContext(ioDispatcher) {
            try {
                val card = cardsDao.fetchAll().firstOrNull() ?: return@withContext null
                // Same call as the lookup by id, but without passing a transaction id.
                val response = coralApi.fetchPendingTransaction(card.number, card.digest())
                return@withContext response.toPaymentTransaction()
            } catch (e: CoralApiException) {
                return@withContext null
            }
        }
    }

    override suspend fun cancelInProgressTransaction(transactionId: String) {
        withContext(ioDispatcher) {
            try {
                val request = CancelInProgressTransactionRequest(transactionId)
                val card = cardsDao.fetchAll().firstOrNull() ?: return@withContext
                coralApi.cancelTransaction(card.number, card.digest(), request)
            } catch (e: CoralApiException) {
                Timber.e(e)
            } catch (t: Throwable) {
                Timber.e(t)
            }
        }
    }
}
