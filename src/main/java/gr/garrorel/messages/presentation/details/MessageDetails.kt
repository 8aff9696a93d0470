/*
 * Immutable holder of a message's title, rendered HTML body and log suffix.
 */
package gr.garrorel.messages.presentation.details

internal data class MessageDetails(
        val title: String,
        val htmlContent: String,
        val log: String)
