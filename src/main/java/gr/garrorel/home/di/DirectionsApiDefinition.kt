/*
 * Builds the DirectionsApi from the Retrofit registered under the DirectionsClient type qualifier,
 * not from an unqualified Retrofit binding.
 */
package gr.garrorel.home.di

import gr.garrorel.home.data.remote.DirectionsApi
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.qualifier.TypeQualifier
import org.koin.core.scope.Scope

val DirectionsApiDefinition: Function2<Scope, DefinitionParameters, DirectionsApi>
    get() = { scope, _ ->
        provideDirectionsApi(
            retrofit = scope.get(qualifier = TypeQualifier(DirectionsClient::class))
        )
    }
