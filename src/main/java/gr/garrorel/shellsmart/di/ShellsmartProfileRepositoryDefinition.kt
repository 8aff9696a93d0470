/*
 * Koin definition for the shellsmart ProfileRepository, whose implementation wraps the core
 * ProfileRepository together with the IO-qualified dispatcher.
 */
package gr.garrorel.shellsmart.di

import gr.garrorel.common.dispatchers.IODispatcher
import gr.garrorel.shellsmart.data.ProfileRepositoryImpl
import gr.garrorel.shellsmart.domain.repositories.ProfileRepository
import gr.garrorel.core.domain.repositories.ProfileRepository as CoreProfileRepository
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope

internal object ShellsmartProfileRepositoryDefinition : Function2<Scope, DefinitionParameters, ProfileRepository> {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): ProfileRepository {
        return ProfileRepositoryImpl(
            ioDispatcher = scope.get(qualifier = named<IODispatcher>()),
            profileRepository = scope.get<CoreProfileRepository>(),
        )
    }
}
