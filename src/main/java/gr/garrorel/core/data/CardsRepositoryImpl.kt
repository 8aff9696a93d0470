/*
 * Card repository whose deleteAll calls the DAO's nuke on the injected dispatcher rather than on
 * the caller's thread.
 */
package gr.garrorel.core.data

import gr.garrorel.core.data.local.cards.dao.CardsDao
import gr.garrorel.core.domain.repositories.CardsRepository

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext

class CardsRepositoryImpl(
    private val ioDispatcher: CoroutineDispatcher,
    private val cardsDao: CardsDao
) : CardsRepository {

    /**
     * withContext suspends the caller until nuke returns, then gives back its result.
     */
    override suspend fun deleteAll() = withContext(ioDispatcher) {
        cardsDao.nuke()
    }

}
