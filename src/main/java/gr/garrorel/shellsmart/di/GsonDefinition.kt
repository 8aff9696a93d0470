/*
 * Supplies Koin with a Gson from provideGson, which takes no dependencies, so nothing is read from
 * the scope.
 */
package gr.garrorel.shellsmart.di

import com.google.gson.Gson
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object GsonDefinition : Function2<Scope, DefinitionParameters, Gson> {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): Gson {
        return provideGson()
    }
}
