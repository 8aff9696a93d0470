/*
 * One product line within a loyalty transaction: quantity, unit of measure, points and a promo
 * message.
 */
package gr.garrorel.account.domain.entities

data class LoyaltyTransactionDetails(
    val transactionDetailId: Long,
    val id: String,
    val productDescription: String,
    val quantity: Long,
    val productPoints: Long,
    val promoMessage: String,
    val uom: String,
)
