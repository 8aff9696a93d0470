/*
 * Supplies Koin with SharedPreferences from provideSharedPreferences, passing it the application
 * Context resolved from the scope.
 */
package gr.garrorel.shellsmart.di

import android.content.SharedPreferences
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object SharedPreferencesDefinition : Function2<Scope, DefinitionParameters, SharedPreferences> {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): SharedPreferences {
        return provideSharedPreferences(applicationContext = scope.get())
    }
}
