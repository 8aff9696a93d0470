/*
 * Supplies the Play services FusedLocationProviderClient through
 * provideFusedLocationProviderClient, using the application context resolved from the Koin scope.
 */
package gr.garrorel.home.di

import com.google.android.gms.location.FusedLocationProviderClient
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

val FusedLocationProviderClientDefinition: Function2<Scope, DefinitionParameters, FusedLocationProviderClient>
    get() = { scope, _ ->
        provideFusedLocationProviderClient(applicationContext = scope.get())
    }
