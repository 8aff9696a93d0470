/*
 * Room access to deleted_messages_table that inserts one or many DeletedMessage rows, replacing
 * any row whose key clashes, and reads back the whole table.
 */
package gr.garrorel.core.data.local.deleted_messages.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import gr.garrorel.core.data.local.deleted_messages.DeletedMessage

@Dao
interface DeletedMessagesDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(deletedMessage: DeletedMessage)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertAll(deletedMessagesList: List<DeletedMessage>)

    /**
     * This query has no ORDER BY, so row order is not guaranteed.
     */
    @Query("SELECT * FROM deleted_messages_table")
    fun fetchAll(): List<DeletedMessage>?

}
