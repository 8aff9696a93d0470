/*
 * Holds the display-ready fields of one message row, with the date already turned into text.
 */
package gr.garrorel.messages.presentation

data class MessagePresentation(
    val id: Long,
    val title: String,
    val iconUrl: String,
    val date: String,
    val isRead: Boolean
)
