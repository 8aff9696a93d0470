/*
 * Room entity that stores a deleted message only by its primary-key id.
 */
package gr.garrorel.core.data.local.deleted_messages

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "deleted_messages_table")
data class DeletedMessage(
    @PrimaryKey val messageId: Long
)
