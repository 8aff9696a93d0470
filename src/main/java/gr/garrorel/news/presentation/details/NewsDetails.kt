/*
 * Holds one news item's title, rendered HTML body and screen-log suffix.
 */
package gr.garrorel.news.presentation.details

data class NewsDetails(val title: String, val htmlContent: String, val log: String)
