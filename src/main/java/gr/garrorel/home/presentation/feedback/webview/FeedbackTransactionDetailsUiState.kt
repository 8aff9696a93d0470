/*
 * Screen state for transaction details: a loading flag and the loyalty transaction, which is null
 * by default.
 */
package gr.garrorel.home.presentation.feedback.webview

import gr.garrorel.core.domain.entities.entities.LoyaltyTransaction

data class FeedbackTransactionDetailsUiState(
    val isLoading: Boolean = false,
    val transaction: LoyaltyTransaction? = null,
)
