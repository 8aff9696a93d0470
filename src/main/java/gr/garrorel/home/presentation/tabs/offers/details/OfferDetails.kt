/*
 * Carries an offer's title, image path and rendered HTML body for display.
 */
package gr.garrorel.home.presentation.tabs.offers.details

data class OfferDetails(
        val title: String,
        val imageUrl: String,
        val htmlContent: String
)
