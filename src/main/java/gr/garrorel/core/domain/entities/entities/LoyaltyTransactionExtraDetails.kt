/*
 * A pair of label and value texts, both never null.
 */
package gr.garrorel.core.domain.entities.entities

data class LoyaltyTransactionExtraDetails(
    val label: String,
    val value: String
)
