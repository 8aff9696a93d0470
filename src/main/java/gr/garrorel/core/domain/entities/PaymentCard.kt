package gr.garrorel.core.domain.entities

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * A stored payment card, known by its bank token. digits are the last four of the card number,
 * domain the card brand (1 Visa, 2 Mastercard, 3 Maestro, 4 AMEX, 5 Diners) and type 1 or 2.
 */
@Entity(tableName = "payment_cards")
data class PaymentCard(
    @PrimaryKey val token: String,
    val digits: String,
    val domain: Int,
    val type: Int,
    val timestamp: Long,
    @ColumnInfo(name = "isSelected") val selected: Boolean
)
