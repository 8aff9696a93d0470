package gr.garrorel.core.data.local.cards.dao

import gr.garrorel.core.domain.entities.Card
import kotlinx.coroutines.flow.Flow

/**
 * CardsMigration writes all migrated cards through insertAll in a single call.
 */
interface CardsDao {

    fun fetchAll(): List<Card>

    fun insert(card: Card)

    fun insertAll(cardList: List<Card>)

    fun nuke()

    fun observeAll(): Flow<List<Card>>
}
