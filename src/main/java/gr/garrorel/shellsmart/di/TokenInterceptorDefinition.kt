/*
 * Supplies Koin with a TokenInterceptor from provideTokenInterceptor, passing it the session
 * repository resolved from the scope by its parameter type.
 */
package gr.garrorel.shellsmart.di

import gr.garrorel.core.framework.interceptors.TokenInterceptor
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object TokenInterceptorDefinition : Function2<Scope, DefinitionParameters, TokenInterceptor> {

    override fun invoke(scope: Scope, parameters: DefinitionParameters): TokenInterceptor {
        return provideTokenInterceptor(
            sessionRepository = scope.get()
        )
    }
}
