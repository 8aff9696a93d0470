/*
 * Provides MigrationSettings as MigrationSettingsImpl, which needs only an Android Context.
 */
package gr.garrorel.shellsmart.di

import android.content.Context
import gr.garrorel.core.framework.migration.migration_settings.MigrationSettings
import gr.garrorel.core.framework.migration.migration_settings.MigrationSettingsImpl
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

/**
 * The card, deleted-message, session and user-preference migration definitions each request this
 * type.
 */
internal val migrationSettingsDefinition: Scope.(DefinitionParameters) -> MigrationSettings = {
    MigrationSettingsImpl(get<Context>())
}
