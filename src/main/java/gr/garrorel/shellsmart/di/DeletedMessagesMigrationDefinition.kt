/*
 * Builds a DeletedMessagesMigration from a qualified dispatcher, the deleted-messages DAO and
 * MigrationSettings, each resolved from the Koin scope.
 */
package gr.garrorel.shellsmart.di

import gr.garrorel.common.dispatchers.DefaultDispatcher
import gr.garrorel.core.data.local.deleted_messages.dao.DeletedMessagesDao
import gr.garrorel.core.data.local.deleted_messages.migrations.DeletedMessagesMigration
import gr.garrorel.core.framework.migration.migration_settings.MigrationSettings
import kotlinx.coroutines.CoroutineDispatcher
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.qualifier.TypeQualifier
import org.koin.core.scope.Scope

/**
 * The dispatcher comes from the DefaultDispatcher-qualified binding. Resolution fails when the
 * instance is first created if any of the three types has no definition in scope.
 */
internal val deletedMessagesMigrationDefinition: Scope.(DefinitionParameters) -> DeletedMessagesMigration = {
    DeletedMessagesMigration(
        get<CoroutineDispatcher>(TypeQualifier(DefaultDispatcher::class)),
        get<DeletedMessagesDao>(),
        get<MigrationSettings>()
    )
}
