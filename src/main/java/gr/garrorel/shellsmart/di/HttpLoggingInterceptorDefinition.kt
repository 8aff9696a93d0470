/*
 * Supplies Koin with an HttpLoggingInterceptor from provideHttpLoggingInterceptor, without reading
 * anything from the scope or the definition parameters.
 */
package gr.garrorel.shellsmart.di

import okhttp3.logging.HttpLoggingInterceptor
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object HttpLoggingInterceptorDefinition :
    Function2<Scope, DefinitionParameters, HttpLoggingInterceptor> {

    override fun invoke(scope: Scope, parameters: DefinitionParameters): HttpLoggingInterceptor {
        return provideHttpLoggingInterceptor()
    }

}
