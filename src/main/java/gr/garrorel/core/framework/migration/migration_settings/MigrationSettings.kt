/*
 * Contract for persisting which data areas have been migrated: one flow exposes the stored
 * Migrations record, and there is one setter per migration flag.
 */
package gr.garrorel.core.framework.migration.migration_settings

import gr.garrorel.core.MigrationsOuterClass.Migrations
import kotlinx.coroutines.flow.Flow

interface MigrationSettings {
    val migrationSettingsDataStoreFileName: String
    val migrationSettings: Flow<Migrations>
    suspend fun setProfileMigrated(migrated: Boolean)
    suspend fun setSessionMigrated(migrated: Boolean)
    suspend fun setPreferencesMigrated(migrated: Boolean)
    suspend fun setCardsMigrated(migrated: Boolean)
    suspend fun setMessagesMigrated(migrated: Boolean)
}
