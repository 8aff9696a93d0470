/*
 * Holds one guide page's text resource, remote text key and icon.
 */
package gr.garrorel.help.presentation.introduction.intro

data class IntroDetails(
    val textResource: Int,
    val remoteTextKey: String,
    val icon: Int
)
