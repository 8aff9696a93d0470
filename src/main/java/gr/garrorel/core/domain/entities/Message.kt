package gr.garrorel.core.domain.entities

/**
 * An inbox message of the backend; date is in epoch seconds.
 */
data class Message(
    val id: Long,
    val title: String,
    val description: String,
    val icon: String,
    val date: Long,
    val image: String,
    val isRead: Boolean,
    val offer: Offer
)
