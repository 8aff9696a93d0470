/*
 * Pairs the product-type icon resources shown for expanded and collapsed rows.
 */
package gr.garrorel.account.presentation.loyalty

data class LoyaltyTransactionProductTypeImageResource(
    val expanded: Int,
    val notExpanded: Int,
)
