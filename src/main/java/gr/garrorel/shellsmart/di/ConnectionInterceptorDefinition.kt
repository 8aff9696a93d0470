/*
 * Supplies Koin with a ConnectionInterceptor from provideConnectionInterceptor, handing it the
 * connection that the scope holds under the Internet type qualifier.
 */
package gr.garrorel.shellsmart.di

import gr.garrorel.core.framework.connection.Internet
import gr.garrorel.core.framework.interceptors.ConnectionInterceptor
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.qualifier.TypeQualifier
import org.koin.core.scope.Scope

internal object ConnectionInterceptorDefinition : Function2<Scope, DefinitionParameters, ConnectionInterceptor> {

    override fun invoke(scope: Scope, parameters: DefinitionParameters): ConnectionInterceptor {
        // The qualifier is required because several definitions here, for wifi, mobile and
        // combined connections, all produce the same Connection type.
        return provideConnectionInterceptor(
            connection = scope.get(qualifier = TypeQualifier(Internet::class))
        )
    }
}
