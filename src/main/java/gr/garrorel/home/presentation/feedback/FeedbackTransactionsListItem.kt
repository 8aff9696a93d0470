/*
 * Pairs a loyalty transaction with a click callback that receives that same transaction.
 */
package gr.garrorel.home.presentation.feedback

import gr.garrorel.core.domain.entities.entities.LoyaltyTransaction

data class FeedbackTransactionsListItem(
    val transaction: LoyaltyTransaction,
    val onClick: (LoyaltyTransaction) -> Unit
)
