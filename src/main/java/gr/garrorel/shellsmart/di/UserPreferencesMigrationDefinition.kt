/*
 * Builds UserPreferencesMigration from MigrationSettings and an Android SharedPreferences
 * instance, both resolved from the scope.
 */
package gr.garrorel.shellsmart.di

import android.content.SharedPreferences
import gr.garrorel.core.data.local.user_data.migrations.UserPreferencesMigration
import gr.garrorel.core.framework.migration.migration_settings.MigrationSettings
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

/**
 * SharedPreferences is requested without a qualifier, so an unqualified SharedPreferences binding
 * must be visible to this scope.
 */
internal val userPreferencesMigrationDefinition: Scope.(DefinitionParameters) -> UserPreferencesMigration = {
    UserPreferencesMigration(get<MigrationSettings>(), get<SharedPreferences>())
}
