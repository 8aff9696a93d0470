/*
 * Holds what one loyalty transaction row needs to render: expansion state, product name resource,
 * icons and the transaction itself.
 */
package gr.garrorel.account.presentation.loyalty

import gr.garrorel.account.domain.entities.LoyaltyTransaction

data class LoyaltyTransactionPresentation(
    val isExpanded: Boolean,
    val productNameResource: Int,
    val loyaltyTransactionProductTypeImageResource: LoyaltyTransactionProductTypeImageResource,
    val loyaltyTransaction: LoyaltyTransaction,
)
