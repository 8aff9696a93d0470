/*
 * Stores and reads Card entities through CardsDao and runs every DAO call on the injected
 * ioDispatcher, so callers suspend instead of blocking their own thread.
 */
package gr.garrorel.card_connection.data

import gr.garrorel.card_connection.domain.repositories.LoyaltyCardRepository
import gr.garrorel.core.data.local.cards.dao.CardsDao
import gr.garrorel.core.domain.entities.Card
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext

class LoyaltyCardRepositoryImpl(
    private val ioDispatcher: CoroutineDispatcher,
    private val cardsDao: CardsDao
) : LoyaltyCardRepository {

    /**
     * Because the insert runs inside withContext, this function returns only after it finishes.
     */
    override suspend fun saveCards(cardList: List<Card>) {
        withContext(ioDispatcher) {
            cardsDao.insertAll(cardList)
        }
    }

    override suspend fun getCardList(): List<Card> {
        return withContext(ioDispatcher) {
            cardsDao.fetchAll()
        }
    }

}
