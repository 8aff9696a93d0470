package gr.garrorel.home.presentation.categories

/**
 * The text is shown only when both isNumerical and isVisible are true.
 */
data class CategoryPresentationBadge(
    val isVisible: Boolean,
    val text: String,
    val isNumerical: Boolean
)
