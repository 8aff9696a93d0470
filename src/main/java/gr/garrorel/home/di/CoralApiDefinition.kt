/*
 * Builds the CoralApi by passing the Retrofit resolved from the Koin scope to provideCoralApi.
 */
package gr.garrorel.home.di

import gr.garrorel.home.data.remote.CoralApi
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

/**
 * Because this is a getter, each read returns a new lambda, and the API is built only when Koin
 * calls that lambda with a scope.
 */
val CoralApiDefinition: Function2<Scope, DefinitionParameters, CoralApi>
    get() = { scope, _ ->
        provideCoralApi(retrofit = scope.get())
    }
