/*
 * Holds the loaded loyalty transaction and an error text, both null by default.
 */
package gr.garrorel.home.presentation.feedback.details

import gr.garrorel.core.domain.entities.entities.LoyaltyTransaction

data class FeedbackTransactionDetailsUiState(
    val transaction: LoyaltyTransaction? = null,
    val error: String? = null
)
