/*
 * Turns a list of categories into a Long inbox count by calling the view model's
 * calculateInboxCount extension on it.
 */
package gr.garrorel.home.presentation

import gr.garrorel.home.domain.entities.Category

private class InboxBadgeFunction(
    private val viewModel: HomeViewModel
) {
    operator fun invoke(categories: List<Category>): Long {
        return with(viewModel) { categories.calculateInboxCount() }
    }
}
