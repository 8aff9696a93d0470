/*
 * Supplies the OkHttpClient for directions calls, built by provideDirectionsOkHttpClient from a
 * connection interceptor and a logging interceptor resolved by type from the scope.
 */
package gr.garrorel.home.di

import okhttp3.OkHttpClient
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

val DirectionsOkHttpClientDefinition: Function2<Scope, DefinitionParameters, OkHttpClient>
    get() = { scope, _ ->
        provideDirectionsOkHttpClient(
            connectionInterceptor = scope.get(),
            httpLoggingInterceptor = scope.get()
        )
    }
