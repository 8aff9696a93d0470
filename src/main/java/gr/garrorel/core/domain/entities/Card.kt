/*
 * Room entity for the "cards" table, keyed by card number, so each number is stored at most once.
 */
package gr.garrorel.core.domain.entities

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "cards")
data class Card(
    val profileId: Long,
    @PrimaryKey val number: String,
    val points: Long,
    val pointUpdated: Long,
    val type: Long,
    val country: String
)
