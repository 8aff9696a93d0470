/*
 * Builds SessionMigration, whose only dependency is the MigrationSettings binding.
 */
package gr.garrorel.shellsmart.di

import gr.garrorel.core.data.local.session.migration.SessionMigration
import gr.garrorel.core.framework.migration.migration_settings.MigrationSettings
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

/**
 * SessionMigration shares the MigrationSettings type with the other migration definitions, so all
 * of them hinge on one registration.
 */
internal val sessionMigrationDefinition: Scope.(DefinitionParameters) -> SessionMigration = {
    SessionMigration(get<MigrationSettings>())
}
