/*
 * Supplies Koin with a WifiConnection, typed as a plain Connection, built from the Context
 * resolved in the scope.
 */
package gr.garrorel.shellsmart.di

import gr.garrorel.core.framework.connection.Connection
import gr.garrorel.core.framework.connection.WifiConnection
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object WifiConnectionDefinition : Function2<Scope, DefinitionParameters, Connection> {

    override fun invoke(scope: Scope, parameters: DefinitionParameters): Connection {
        return WifiConnection(context = scope.get())
    }
}
