/*
 * Describes one loyalty transaction, with its merchant, per-product details, grouped extra
 * details, receipt data and related URLs.
 */
package gr.garrorel.core.domain.entities.entities

/**
 * Every field is nullable and defaults to null, so an instance can be built with any subset of
 * fields and readers must handle missing values; extraDetails is a list of lists.
 */
data class LoyaltyTransaction(
    val id: String? = null,
    val balance: Long? = null,
    val terminalId: String? = null,
    val cardNumber: String? = null,
    val transactionDate: Long? = null,
    val transactionPoints: Long? = null,
    val transactionType: Long? = null,
    val merchant: Merchant? = null,
    val receiptInfo: String? = null,
    val transactionDetails: List<LoyaltyTransactionDetails>? = null,
    val extraDetails: List<List<LoyaltyTransactionExtraDetails>>? = null,
    val description: String? = null,
    val stationId: String? = null,
    val receiptNumber: String? = null,
    val termsUrl: String? = null,
    val smgUrl: String? = null,
    val successUrl: String? = null
)
