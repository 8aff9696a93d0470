/*
 * Holds one card payment record as immutable values; data class equality and copy cover every
 * field, ids and amounts included.
 */
package gr.garrorel.core.domain.entities

data class PaymentTransaction(
    val id: String,
    val receiptNumber: String,
    val liters: Double,
    val storeAddress: String,
    val amount: Double,
    val productDescription: String,
    val transactionDate: Long,
    val maskedCard: String,
    val cardDomain: Int,
    val merchantId: String,
    val supportRefId: String,
    val bankTransId: String,
    val posid: String
)
