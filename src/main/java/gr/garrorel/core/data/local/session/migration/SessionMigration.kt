package gr.garrorel.core.data.local.session.migration

import androidx.datastore.core.DataMigration
import gr.garrorel.core.Session
import gr.garrorel.core.data.local.profile.old.ProfileTable
import gr.garrorel.core.framework.migration.migration_settings.MigrationSettings
import kotlinx.coroutines.flow.first

/**
 * Moves the access token and phone number of the old version's ActiveAndroid ProfileTable into
 * the session store, once.
 */
class SessionMigration(
    private val migrationSettings: MigrationSettings
) : DataMigration<Session.SessionPreferences> {

    override suspend fun cleanUp() {
        // no-op
    }

    override suspend fun migrate(currentData: Session.SessionPreferences): Session.SessionPreferences {
        // With no old profile, current data is kept and the flag stays unset.
        val oldProfile = ProfileTable.fetch() ?: return currentData

        val sessionPreferences = currentData.toBuilder()
            .setToken(oldProfile.accessToken ?: "")
            .setMsisdn(oldProfile.msisdn ?: "")
            .build()

        migrationSettings.setSessionMigrated(true)
        return sessionPreferences
    }

    override suspend fun shouldMigrate(currentData: Session.SessionPreferences): Boolean =
        !migrationSettings.migrationSettings.first().sessionMigrated
}
