/*
 * Reads two inbox counts: the remote item count mapped to InboxCount, and how many messages the
 * local deleted-messages store holds. Each runs on the injected dispatcher.
 */
package gr.garrorel.home.data

import gr.garrorel.core.data.local.deleted_messages.dao.DeletedMessagesDao
import gr.garrorel.home.data.remote.CoralApi
import gr.garrorel.home.domain.entities.InboxCount
import gr.garrorel.home.domain.repositories.InboxRepository
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext

class InboxRepositoryImpl(
    private val dispatcher: CoroutineDispatcher,
    private val deletedMessageDao: DeletedMessagesDao,
    private val coralApi: CoralApi
) : InboxRepository {

    override suspend fun getInboxCount(): InboxCount = withContext(dispatcher) {
        coralApi.fetchItemsCount().toInboxCount()
    }

    override suspend fun getDeletedMessagesCount(): Int = withContext(dispatcher) {
        // A null result from the DAO counts as zero deleted messages.
        deletedMessageDao.fetchAll().orEmpty().size
    }
}
