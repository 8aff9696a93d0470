/*
 * Room queries for the cards table: reads, inserts, a full delete and a query you can observe.
 */
package gr.garrorel.core.data.local.cards.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import gr.garrorel.core.domain.entities.Card
import kotlinx.coroutines.flow.Flow

@Dao
interface CardsDao {

    @Query("SELECT * FROM cards")
    fun fetchAll(): List<Card>

    /**
     * REPLACE means that a card whose primary key is already stored overwrites that row and does
     * not fail.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(card: Card)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertAll(cardList: List<Card>)

    @Query("DELETE FROM cards")
    fun nuke()

    /**
     * The Flow sends the whole list again after each change to the cards table.
     */
    @Query("SELECT * FROM cards")
    fun observeAll(): Flow<List<Card>>
}
