/*
 * Koin definition that builds the CoralAppDatabase through provideCoralAppDatabase, resolving each
 * of its dependencies from the scope.
 */
package gr.garrorel.shellsmart.di

import gr.garrorel.common.dispatchers.DefaultDispatcher
import gr.garrorel.core.data.local.CoralAppDatabase
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope

internal object CoralAppDatabaseDefinition: Function2<Scope, DefinitionParameters, CoralAppDatabase> {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): CoralAppDatabase {
        return provideCoralAppDatabase(
            defaultDispatcher = scope.get(qualifier = named<DefaultDispatcher>()),
            applicationContext = scope.get(),
            userCountryUseCase = scope.get(),
            migrationSettings = scope.get(),
        )
    }
}
