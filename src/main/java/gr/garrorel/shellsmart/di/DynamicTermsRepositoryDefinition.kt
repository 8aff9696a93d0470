/*
 * Supplies Koin with a DynamicTermsRepository backed by DynamicTermsRepositoryImpl. It assembles
 * the repository from an IO dispatcher, the CoralApi client and the configuration repository, all
 * resolved from the same scope.
 */
package gr.garrorel.shellsmart.di

import gr.garrorel.common.dispatchers.IODispatcher
import gr.garrorel.core.data.remote.CoralApi
import gr.garrorel.shellsmart.data.DynamicTermsRepositoryImpl
import gr.garrorel.shellsmart.domain.repositories.ConfigurationRepository
import gr.garrorel.shellsmart.domain.repositories.DynamicTermsRepository
import kotlinx.coroutines.CoroutineDispatcher
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.qualifier.TypeQualifier
import org.koin.core.scope.Scope

internal object DynamicTermsRepositoryDefinition : Function2<Scope, DefinitionParameters, DynamicTermsRepository> {
    override fun invoke(scope: Scope, params: DefinitionParameters): DynamicTermsRepository {
        // The arguments are positional, so their order must match the constructor. The
        // TypeQualifier selects the dispatcher registered under IODispatcher, not an unqualified
        // CoroutineDispatcher.
        return DynamicTermsRepositoryImpl(
            scope.get<CoroutineDispatcher>(qualifier = TypeQualifier(IODispatcher::class)),
            scope.get<CoralApi>(),
            scope.get<ConfigurationRepository>()
        )
    }
}
