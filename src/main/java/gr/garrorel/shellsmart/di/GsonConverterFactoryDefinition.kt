/*
 * Supplies Koin with a GsonConverterFactory by resolving the scope's Gson instance and passing it
 * to provideGsonConverterFactory.
 */
package gr.garrorel.shellsmart.di

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope
import retrofit2.converter.gson.GsonConverterFactory

internal object GsonConverterFactoryDefinition : Function2<Scope, DefinitionParameters, GsonConverterFactory> {

    override fun invoke(scope: Scope, parameters: DefinitionParameters): GsonConverterFactory {
        return provideGsonConverterFactory(
            gson = scope.get()
        )
    }
}
