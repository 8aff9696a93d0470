/*
 * Separate Room database at version 1 that holds only deleted_messages_table and is reached
 * through one DAO. Schema export is off.
 */
package gr.garrorel.core.data.local.deleted_messages

import androidx.room.Database
import androidx.room.RoomDatabase
import gr.garrorel.core.data.local.deleted_messages.dao.DeletedMessagesDao

@Database(
    entities = [
        DeletedMessage::class
    ],
    version = 1,
    exportSchema = false
)
abstract class DeletedMessagesDatabase : RoomDatabase() {
    abstract fun messagesDao(): DeletedMessagesDao
}
