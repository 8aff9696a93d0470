/*
 * Creates the GetUserCountryUseCase for Koin by handing the scope's UserPreferencesRepository to
 * GetUserCountryUseCaseImpl.
 */
package gr.garrorel.shellsmart.di

import gr.garrorel.core.domain.repositories.UserPreferencesRepository
import gr.garrorel.core.domain.usecases.GetUserCountryUseCase
import gr.garrorel.core.domain.usecases.GetUserCountryUseCaseImpl
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object GetUserCountryUseCaseDefinition : Function2<Scope, DefinitionParameters, GetUserCountryUseCase> {
    override fun invoke(scope: Scope, params: DefinitionParameters): GetUserCountryUseCase {
        // If no UserPreferencesRepository is available in this scope, resolution fails with a Koin
        // exception instead of producing a use case.
        return GetUserCountryUseCaseImpl(
            scope.get<UserPreferencesRepository>()
        )
    }
}
