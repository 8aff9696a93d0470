/*
 * Describes one product line of a LoyaltyTransaction, with its quantity, points, unit and promo
 * message.
 */
package gr.garrorel.core.domain.entities.entities

/**
 * Unlike LoyaltyTransaction, every field here is required and non-null.
 */
data class LoyaltyTransactionDetails(
    val transactionDetailId: Long,
    val id: String,
    val productDescription: String,
    val quantity: Long,
    val productPoints: Long,
    val promoMessage: String,
    val uom: String
)
