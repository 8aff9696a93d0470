package gr.garrorel.string_resolver.database

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * One server-driven text: its key and the text (null when the server sent none).
 */
@Entity(tableName = "resources")
data class Resource(
    @PrimaryKey val key: String,
    val value: String?
)
