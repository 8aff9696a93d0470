/*
 * Supplies Koin with an InternetConnection, returned as a plain Connection, that combines a wifi
 * connection and a mobile connection resolved from the scope.
 */
package gr.garrorel.shellsmart.di

import gr.garrorel.core.framework.connection.Connection
import gr.garrorel.core.framework.connection.InternetConnection
import gr.garrorel.core.framework.connection.Mobile
import gr.garrorel.core.framework.connection.Wifi
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.qualifier.TypeQualifier
import org.koin.core.scope.Scope

internal object InternetConnectionDefinition : Function2<Scope, DefinitionParameters, Connection> {

    override fun invoke(scope: Scope, parameters: DefinitionParameters): Connection {
        // Wifi and Mobile type qualifiers are needed because the wifi and mobile definitions both
        // return the same Connection type, so an unqualified lookup could not tell them apart.
        return InternetConnection(
            wifiConnection = scope.get(qualifier = TypeQualifier(Wifi::class)),
            mobileConnection = scope.get(qualifier = TypeQualifier(Mobile::class))
        )
    }
}
