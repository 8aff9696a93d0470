/*
 * Builds the home module's ProfileRepository, which takes the core ProfileRepository as a
 * dependency along with CoralApi and the IO dispatcher. The call-time parameters are ignored.
 */
package gr.garrorel.home.di

import gr.garrorel.common.dispatchers.IODispatcher
import gr.garrorel.home.data.ProfileRepositoryImpl
import gr.garrorel.home.data.remote.CoralApi
import gr.garrorel.home.domain.repositories.ProfileRepository
import kotlinx.coroutines.CoroutineDispatcher
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.qualifier.TypeQualifier
import org.koin.core.scope.Scope
import gr.garrorel.core.domain.repositories.ProfileRepository as CoreProfileRepository

internal object ProfileRepositoryDefinition : Function2<Scope, DefinitionParameters, ProfileRepository> {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): ProfileRepository {
        val dispatcher = scope.get<CoroutineDispatcher>(TypeQualifier(IODispatcher::class))
        val api = scope.get<CoralApi>()
        // The alias separates the core interface from the home interface of the same name.
        // Resolving the home type here instead would make this definition ask the scope for the
        // very object it is building.
        val coreProfileRepository = scope.get<CoreProfileRepository>()
        return ProfileRepositoryImpl(dispatcher, api, coreProfileRepository)
    }
}
