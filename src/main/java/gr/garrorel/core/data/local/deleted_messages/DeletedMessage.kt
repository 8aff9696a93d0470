package gr.garrorel.core.data.local.deleted_messages

/**
 * Holds only a message id, filled from OldMessage.getiD() in Mappers.
 */
data class DeletedMessage(
    val messageId: Long
)
