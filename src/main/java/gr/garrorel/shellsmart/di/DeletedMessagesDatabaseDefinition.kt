/*
 * Koin definition that builds DeletedMessagesDatabase through provideMessagesDatabase, pulling a
 * dispatcher, the application context and migration settings from the scope.
 */
package gr.garrorel.shellsmart.di

import gr.garrorel.common.dispatchers.DefaultDispatcher
import gr.garrorel.core.data.local.deleted_messages.DeletedMessagesDatabase
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope

internal object DeletedMessagesDatabaseDefinition: Function2<Scope, DefinitionParameters, DeletedMessagesDatabase> {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): DeletedMessagesDatabase {
        return provideMessagesDatabase(
            defaultDispatcher = scope.get(qualifier = named<DefaultDispatcher>()),
            applicationContext = scope.get(),
            migrationSettings = scope.get(),
        )
    }
}
