package gr.garrorel.core.data.local.user_data.migrations

import android.content.SharedPreferences
import androidx.datastore.core.DataMigration
import gr.garrorel.core.UserPreferences
import gr.garrorel.core.framework.migration.migration_settings.MigrationSettings
import kotlinx.coroutines.flow.first

/**
 * Moves the language the old version kept in the default SharedPreferences (a number code, as
 * the server's "la" parameter takes it) into the user preferences store, once.
 */
class UserPreferencesMigration(
    private val migrationSettings: MigrationSettings,
    private val oldSharedPreferences: SharedPreferences
) : DataMigration<UserPreferences.UserData> {

    override suspend fun cleanUp() {
        // no-op
    }

    override suspend fun migrate(currentData: UserPreferences.UserData): UserPreferences.UserData {
        val oldLanguage = oldSharedPreferences.getString(PREFERENCE_LANGUAGE, null)?.toIntOrNull()
        val userData = if (oldLanguage == null) {
            currentData
        } else {
            currentData.toBuilder().setSelectedLanguage(oldLanguage).build()
        }
        migrationSettings.setPreferencesMigrated(true)
        return userData
    }

    override suspend fun shouldMigrate(currentData: UserPreferences.UserData): Boolean =
        !migrationSettings.migrationSettings.first().userPreferencesMigrated

    companion object {
        private const val PREFERENCE_LANGUAGE = "init_language"
    }
}
