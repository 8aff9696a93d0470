/*
 * Builds an ApiConverterFactory for Koin by resolving a GsonConverterFactory and a Gson from the
 * scope and passing both to provideApiConverterFactory; the definition parameters go unused.
 */
package gr.garrorel.shellsmart.di

import gr.garrorel.core.framework.converter.ApiConverterFactory
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object ApiConverterFactoryDefinition : Function2<Scope, DefinitionParameters, ApiConverterFactory> {

    override fun invoke(scope: Scope, parameters: DefinitionParameters): ApiConverterFactory {
        return provideApiConverterFactory(
            gsonConverterFactory = scope.get(),
            gson = scope.get()
        )
    }
}
