/*
 * Supplies Koin with a UserConfigurationInterceptor from provideUserConfigurationInterceptor,
 * passing it the user preferences repository resolved from the scope; the definition parameters go
 * unused.
 */
package gr.garrorel.shellsmart.di

import gr.garrorel.core.framework.interceptors.UserConfigurationInterceptor
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object UserConfigurationInterceptorDefinition : Function2<Scope, DefinitionParameters, UserConfigurationInterceptor> {

    override fun invoke(scope: Scope, parameters: DefinitionParameters): UserConfigurationInterceptor {
        return provideUserConfigurationInterceptor(
            userPreferencesRepository = scope.get()
        )
    }
}
