/*
 * Immutable screen state; the defaults mean not loading, zero points, no name and no list.
 */
package gr.garrorel.home.presentation.feedback

data class FeedbackUiState(
    val isLoading: Boolean = false,
    val points: Long = 0,
    val name: String? = null,
    val transactions: List<FeedbackTransactionsListItem>? = null,
)
