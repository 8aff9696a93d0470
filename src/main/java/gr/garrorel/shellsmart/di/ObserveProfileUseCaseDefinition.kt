/*
 * Wraps the scope's ProfileRepository in an ObserveProfileUseCaseImpl so Koin can hand out the
 * ObserveProfileUseCase interface. Injection parameters play no part.
 */
package gr.garrorel.shellsmart.di

import gr.garrorel.core.domain.repositories.ProfileRepository
import gr.garrorel.core.domain.usecases.ObserveProfileUseCase
import gr.garrorel.core.domain.usecases.ObserveProfileUseCaseImpl

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object ObserveProfileUseCaseDefinition: Function2<Scope, DefinitionParameters, ObserveProfileUseCase> {

    override fun invoke(scope: Scope, parametersHolder: DefinitionParameters): ObserveProfileUseCase {
        // ProfileRepository is the core single registered by ProfileRepositoryDefinition.
        val profileRepository = scope.get<ProfileRepository>()

        // The repository is passed positionally as the constructor's first argument.
        return ObserveProfileUseCaseImpl(profileRepository)
    }
}
