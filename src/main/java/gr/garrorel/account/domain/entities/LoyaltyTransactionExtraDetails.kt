package gr.garrorel.account.domain.entities

/**
 * One label/value pair shown under a loyalty transaction.
 */
data class LoyaltyTransactionExtraDetails(
    val label: String,
    val value: String,
)
