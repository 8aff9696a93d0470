/*
 * Models the entries of a category list: a tappable category row with its icon, badge and display
 * flags, or a plain section title.
 */
package gr.garrorel.home.presentation.categories

sealed class CategoryPresentation {
    data class CategoryItemPresentation(
        val categoryId: Int,
        val title: String,
        val icon: Int,
        val badge: CategoryPresentationBadge,
        val isAddition: Boolean = false,
        val isLoggedInCategory: Boolean = false,
        val isVoiceQuestion: Boolean = false,
    ) : CategoryPresentation()

    data class Title(val title: String) : CategoryPresentation()
}
