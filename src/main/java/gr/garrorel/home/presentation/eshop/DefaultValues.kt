/*
 * Holds the toolbar title and starting WebView URL chosen per country.
 */
package gr.garrorel.home.presentation.eshop

data class DefaultValues(val title : String, val webviewUrl : String)
