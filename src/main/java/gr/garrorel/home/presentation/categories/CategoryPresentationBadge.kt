package gr.garrorel.home.presentation.categories

/**
 * The badge shows while hasNew is true: the count when isCount is true, otherwise count carries
 * the label text.
 */
data class CategoryPresentationBadge(
    val hasNew: Boolean,
    val count: String,
    val isCount: Boolean
)
