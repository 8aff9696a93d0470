/*
 * Holds the offer fields shown in one row of the offers list.
 */
package gr.garrorel.home.presentation.tabs.offers

data class OfferPresentation(val id: Long, val title: String, val headLine: String, val imageUrl: String)
