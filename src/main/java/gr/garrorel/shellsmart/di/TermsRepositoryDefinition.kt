/*
 * Builds the TermsRepository for Koin from an IO-qualified coroutine dispatcher and the CoralApi
 * client. Unlike DynamicTermsRepositoryDefinition, it takes no ConfigurationRepository.
 */
package gr.garrorel.shellsmart.di

import gr.garrorel.common.dispatchers.IODispatcher
import gr.garrorel.core.data.remote.CoralApi
import gr.garrorel.shellsmart.data.terms.TermsRepository
import gr.garrorel.shellsmart.data.terms.TermsRepositoryImpl
import kotlinx.coroutines.CoroutineDispatcher
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.qualifier.TypeQualifier
import org.koin.core.scope.Scope

internal object TermsRepositoryDefinition : Function2<Scope, DefinitionParameters, TermsRepository> {
    override fun invoke(scope: Scope, params: DefinitionParameters): TermsRepository {
        // The qualifier must match the one used where the IODispatcher dispatcher is registered,
        // or resolving this definition fails. Arguments are positional and must follow the
        // constructor's order.
        return TermsRepositoryImpl(
            scope.get<CoroutineDispatcher>(qualifier = TypeQualifier(IODispatcher::class)),
            scope.get<CoralApi>()
        )
    }
}
