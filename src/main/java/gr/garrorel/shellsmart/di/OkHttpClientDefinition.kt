/*
 * Supplies Koin with an OkHttpClient from provideOkHttpClient, resolving connection, logging,
 * token and user configuration interceptors from the scope.
 */
package gr.garrorel.shellsmart.di

import okhttp3.OkHttpClient
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object OkHttpClientDefinition : Function2<Scope, DefinitionParameters, OkHttpClient> {

    override fun invoke(scope: Scope, parameters: DefinitionParameters): OkHttpClient {
        // Each interceptor is resolved by its parameter type, so every one needs a definition in
        // the scope.
        return provideOkHttpClient(
            connectionInterceptor = scope.get(),
            httpLoggingInterceptor = scope.get(),
            tokenInterceptor = scope.get(),
            userConfigurationInterceptor = scope.get()
        )
    }
}
