/*
 * Display strings for the toolbar: the user's full name and point total.
 */
package gr.garrorel.home.presentation.tabs.offers.details

data class ProfileToolbar(
    val fullName: String,
    val totalPoints: String
)
