/*
 * Builds the EntitiesRepository from the IO-qualified dispatcher and CoralApi, both resolved from
 * the scope, and ignores the call-time parameters.
 */
package gr.garrorel.home.di

import gr.garrorel.common.dispatchers.IODispatcher
import gr.garrorel.home.data.EntitiesRepositoryImpl
import gr.garrorel.home.data.remote.CoralApi
import gr.garrorel.home.domain.repositories.EntitiesRepository
import kotlinx.coroutines.CoroutineDispatcher
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.qualifier.TypeQualifier
import org.koin.core.scope.Scope

internal object EntitiesRepositoryDefinition : Function2<Scope, DefinitionParameters, EntitiesRepository> {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): EntitiesRepository {
        val dispatcher = scope.get<CoroutineDispatcher>(TypeQualifier(IODispatcher::class))
        val coralApi = scope.get<CoralApi>()
        return EntitiesRepositoryImpl(dispatcher, coralApi)
    }
}
