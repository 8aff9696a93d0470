/*
 * Serves messages from the remote API and records locally deleted ones by id, running every call
 * on the injected IO dispatcher; getMessages does not filter out deleted ids.
 */
package gr.garrorel.messages.data

import gr.garrorel.core.data.local.deleted_messages.DeletedMessage
import gr.garrorel.core.data.local.deleted_messages.dao.DeletedMessagesDao
import gr.garrorel.core.domain.entities.Message
import gr.garrorel.messages.data.remote.CoralApi
import gr.garrorel.messages.domain.repositories.MessagesRepository
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext

class MessagesRepositoryImpl(
    private val ioDispatcher: CoroutineDispatcher,
    private val coralApi: CoralApi,
    private val deletedMessagesDao: DeletedMessagesDao,
) : MessagesRepository {

    override suspend fun getMessages(): List<Message> = withContext(ioDispatcher) {
        coralApi.fetchMessageList().map { message -> message.toMessage() }
    }

    override suspend fun getDeletedMessagesIdList(): List<Long> =
        withContext(ioDispatcher) {
            // A null result from the DAO is treated as having no deleted messages.
            deletedMessagesDao.fetchAll().orEmpty().map { it.messageId }
        }

    override suspend fun getMessageById(id: Long): Message = withContext(ioDispatcher) {
        coralApi.fetchMessageById(id.toString()).toMessage()
    }

    override suspend fun markAsRead(id: Long) {
        withContext(ioDispatcher) {
            // The id is sent to the API as a string, with the second argument fixed to "0".
            coralApi.readItem(id.toString(), "0")
        }
    }

    override suspend fun deleteMessage(messageId: Long) {
        withContext(ioDispatcher) {
            // Deletion is recorded only in the local DAO; no remote call is made here.
            deletedMessagesDao.insert(DeletedMessage(messageId))
        }
    }
}
