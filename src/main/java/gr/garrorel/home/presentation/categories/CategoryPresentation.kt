package gr.garrorel.home.presentation.categories

/**
 * Sealed so the adapter's when-branches stay exhaustive; each new subclass needs a view type.
 */
sealed class CategoryPresentation {
    data class CategoryItemPresentation(
        val id: Int,
        val name: String,
        val imageResource: Int,
        val badge: CategoryPresentationBadge,
        val withTopSeparator: Boolean = false,
        val isHighlighted: Boolean = false,
        val hasExtraSpaceAbove: Boolean = false,
    ) : CategoryPresentation()

    data class Title(val title: String) : CategoryPresentation()
}
