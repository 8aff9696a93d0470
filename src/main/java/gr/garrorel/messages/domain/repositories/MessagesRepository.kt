/*
 * Message source for the message use cases: the message list, one message by id, the deleted-id
 * list, marking a message read and deleting a message.
 */
package gr.garrorel.messages.domain.repositories

import gr.garrorel.core.domain.entities.Message

interface MessagesRepository {
    suspend fun getMessages(): List<Message>

    suspend fun getDeletedMessagesIdList(): List<Long>

    suspend fun getMessageById(id: Long): Message

    suspend fun markAsRead(id: Long)

    suspend fun deleteMessage(messageId: Long)
}
