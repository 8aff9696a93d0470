/*
 * Reads and deletes the stored loyalty card through the cards DAO. Each call runs on the injected
 * IO dispatcher, so callers may invoke these suspend functions from the main thread.
 */
package gr.garrorel.account.data

import gr.garrorel.account.domain.repositories.LoyaltyCardRepository
import gr.garrorel.core.data.local.cards.dao.CardsDao
import gr.garrorel.core.domain.entities.Card
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext

class LoyaltyCardRepositoryImpl(
    private val ioDispatcher: CoroutineDispatcher,
    private val cardsDao: CardsDao
) : LoyaltyCardRepository {
    /**
     * Only the first row from fetchAll is returned. An empty table throws IllegalArgumentException
     * instead of yielding null, so callers must handle that case.
     */
    override suspend fun getLoyaltyCard(): Card = withContext(ioDispatcher) {
        return@withContext cardsDao.fetchAll().firstOrNull()
            ?: throw IllegalArgumentException("No loyalty card found")
    }

    override suspend fun deleteLoyaltyCard() {
        withContext(ioDispatcher) {
            cardsDao.nuke()
        }
    }
}
