/*
 * Supplies Koin with a ProfileTableMigration built from migration settings and the old shared
 * preferences, both resolved from the scope by their parameter types; the definition parameters go
 * unused.
 */
package gr.garrorel.shellsmart.di

import gr.garrorel.core.data.local.profile.migrations.ProfileTableMigration
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object ProfileTableMigrationDefinition : Function2<Scope, DefinitionParameters, ProfileTableMigration> {

    override fun invoke(scope: Scope, parameters: DefinitionParameters): ProfileTableMigration {
        return ProfileTableMigration(
            migrationSettings = scope.get(),
            oldSharedPreferences = scope.get()
        )
    }
}
