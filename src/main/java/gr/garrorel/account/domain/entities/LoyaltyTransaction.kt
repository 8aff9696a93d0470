/*
 * One loyalty card transaction: merchant, per-product detail lines and extra details grouped as a
 * list of lists, with date and type stored as Long.
 */
package gr.garrorel.account.domain.entities

data class LoyaltyTransaction(
    val id: String,
    val balance: Long,
    val terminalId: String,
    val cardNumber: String,
    val transactionDate: Long,
    val transactionPoints: Long,
    val transactionType: Long,
    val merchant: Merchant,
    val receiptInfo: String,
    val transactionDetails: List<LoyaltyTransactionDetails>,
    val extraDetails: List<List<LoyaltyTransactionExtraDetails>>,
)
