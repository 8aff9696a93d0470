/*
 * Builds the StationsRepository from the IO-qualified dispatcher and CoralApi taken from the
 * scope. The parameters argument is unused.
 */
package gr.garrorel.home.di

import gr.garrorel.common.dispatchers.IODispatcher
import gr.garrorel.home.data.StationsRepositoryImpl
import gr.garrorel.home.data.remote.CoralApi
import gr.garrorel.home.domain.repositories.StationsRepository
import kotlinx.coroutines.CoroutineDispatcher
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.qualifier.TypeQualifier
import org.koin.core.scope.Scope

internal object StationsRepositoryDefinition : Function2<Scope, DefinitionParameters, StationsRepository> {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): StationsRepository {
        val dispatcher = scope.get<CoroutineDispatcher>(TypeQualifier(IODispatcher::class))
        val api = scope.get<CoralApi>()
        return StationsRepositoryImpl(dispatcher, api)
    }
}
