/*
 * Copies deleted messages from the old table into the Room table in one blocking call, then
 * records completion in the migration settings. It returns true on success or when there is
 * nothing to copy, and false after logging any failure.
 */
package gr.garrorel.core.data.local.deleted_messages.migrations

import gr.garrorel.core.data.local.deleted_messages.dao.DeletedMessagesDao
import gr.garrorel.core.data.local.deleted_messages.old.delete_messages.OldMessagesTable
import gr.garrorel.core.data.local.deleted_messages.toDeletedMessage
import gr.garrorel.core.framework.migration.migration_settings.MigrationSettings
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.runBlocking
import timber.log.Timber

class DeletedMessagesMigration(
    private val defaultDispatcher: CoroutineDispatcher,
    private val deletedMessagesDao: DeletedMessagesDao,
    private val migrationSettings: MigrationSettings
) {
    fun migrate(): Boolean {
        return runBlocking(context = defaultDispatcher) {
            try {
                // A null result from the old table returns true without setting the migrated flag.
                val deletedMessages = OldMessagesTable.fetchAll() ?: return@runBlocking true

                deletedMessagesDao.insertAll(
                    deletedMessagesList = deletedMessages.toList().map { oldDeletedMessage ->
                        oldDeletedMessage!!.toDeletedMessage()
                    }
                )
                // The flag is set only after insertAll succeeds, so a thrown insert leaves it
                // unset.
                migrationSettings.setMessagesMigrated(true)
                true
            } catch (error: Throwable) {
                Timber.e(error)
                false
            }
        }
    }
}
