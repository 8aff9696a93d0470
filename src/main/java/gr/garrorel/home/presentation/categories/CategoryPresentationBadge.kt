package gr.garrorel.home.presentation.categories

/**
 * The count is shown only when both isCount and hasNew are true.
 */
data class CategoryPresentationBadge(
    val hasNew: Boolean,
    val count: String,
    val isCount: Boolean
)
