/*
 * Koin definition that builds LocaleResolver from an IO dispatcher and a
 * UserPreferencesRepository, both resolved from the scope.
 */
package gr.garrorel.shellsmart.di

import gr.garrorel.common.dispatchers.IODispatcher
import gr.garrorel.core.framework.locale.LocaleResolver
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope

internal object LocaleResolverDefinition : Function2<Scope, DefinitionParameters, LocaleResolver> {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): LocaleResolver {
        return LocaleResolver(
            ioDispatcher = scope.get(qualifier = named<IODispatcher>()),
            userPreferencesRepository = scope.get(),
        )
    }
}
