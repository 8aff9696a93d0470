/*
 * Koin definition that builds the CoralApi by resolving a Retrofit instance from the scope and
 * passing it to provideCoralApi.
 */
package gr.garrorel.shellsmart.di

import gr.garrorel.core.data.remote.CoralApi
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope
import retrofit2.Retrofit

internal object CoralApiDefinition: Function2<Scope, DefinitionParameters, CoralApi> {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): CoralApi {
        return provideCoralApi(scope.get<Retrofit>())
    }
}
