/*
 * Resolves the titles of tabs 0 and 1 by string key, with the adapter's title for the same
 * position as the default.
 */
package gr.garrorel.home.presentation

import gr.garrorel.string_resolver.getStringOrDefault

suspend fun HomeFragment.tabTitle(position: Int) = getStringOrDefault(
    when (position) {
        0 -> "Mobile_loyalty_card"
        1 -> "Mobile_loyalty_debit_credit"
        else -> ""
    },
    cardsStateAdapter.getTitle(position)
)
