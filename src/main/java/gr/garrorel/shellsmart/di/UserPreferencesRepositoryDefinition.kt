/*
 * Koin definition that builds UserPreferencesRepositoryImpl, returned as
 * UserPreferencesRepository, from the application context and a user preferences migration object
 * resolved from the scope.
 */
package gr.garrorel.shellsmart.di

import gr.garrorel.core.data.UserPreferencesRepositoryImpl
import gr.garrorel.core.domain.repositories.UserPreferencesRepository
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object UserPreferencesRepositoryDefinition: Function2<Scope, DefinitionParameters, UserPreferencesRepository>{
    override fun invoke(scope: Scope, parameters: DefinitionParameters): UserPreferencesRepository {
        return UserPreferencesRepositoryImpl(
            applicationContext = scope.get(),
            userPreferencesMigration = scope.get()
        )
    }
}
