/*
 * Builds the Android Geocoder with provideGeocoder from the application context and a locale
 * resolver in the scope.
 */
package gr.garrorel.home.di

import android.location.Geocoder
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

val GeocoderDefinition: Function2<Scope, DefinitionParameters, Geocoder>
    get() = { scope, _ ->
        provideGeocoder(applicationContext = scope.get(), localeResolver = scope.get())
    }
