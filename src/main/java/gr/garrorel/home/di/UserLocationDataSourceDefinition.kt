/*
 * Builds the UserLocationDataSource from the application context and a FusedLocationProviderClient
 * resolved by type, which FusedLocationProviderClientDefinition can supply.
 */
package gr.garrorel.home.di

import gr.garrorel.home.data.local.UserLocationDataSource
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

val UserLocationDataSourceDefinition: Function2<Scope, DefinitionParameters, UserLocationDataSource>
    get() = { scope, _ ->
        UserLocationDataSource(
            applicationContext = scope.get(),
            fusedLocationProviderClient = scope.get()
        )
    }
