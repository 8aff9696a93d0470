/*
 * A DataStore migration that moves the old ProfileTable record and an old SharedPreferences
 * consent flag into the ProfilePreferences proto. DataStore calls shouldMigrate first, which
 * checks the profileMigrated flag in the migration settings. While that flag is false, migrate
 * builds the new proto and sets the flag so later runs skip it. cleanUp does nothing, so the old
 * data is left in place.
 */
package gr.garrorel.core.data.local.profile.migrations

import android.content.SharedPreferences
import androidx.datastore.core.DataMigration
import gr.garrorel.core.Profile
import gr.garrorel.core.data.local.profile.old.ProfileTable
import gr.garrorel.core.framework.migration.migration_settings.MigrationSettings
import kotlinx.coroutines.flow.first

class ProfileTableMigration(
    private val migrationSettings: MigrationSettings,
    private val oldSharedPreferences: SharedPreferences,
) : DataMigration<Profile.ProfilePreferences> {

    override suspend fun cleanUp() {
        // no-op
    }

    override suspend fun migrate(currentData: Profile.ProfilePreferences): Profile.ProfilePreferences {
        // With no old profile, the current data is returned unchanged and the flag stays unset, so
        // shouldMigrate keeps returning true on later runs.
        val oldProfilePreferences = ProfileTable.fetch() ?: return currentData

        // Reads the old loyalty-communications consent, which defaults to false when the key is
        // absent.
        val isLoyaltyCommunicationsAccepted = oldSharedPreferences.getBoolean(
            PREFERENCE_ACCEPTED_LOYALTY_COMMUNICATIONS, false
        )

        // Null email and photo become empty text, since protobuf builder setters reject null.
        val profilePreferences = Profile.ProfilePreferences.newBuilder()
            .setProfileId(oldProfilePreferences.profileId)
            .setEmail(oldProfilePreferences.email ?: "")
            .setPhotoUrl(oldProfilePreferences.photo ?: "")
            .setTotalPoints(oldProfilePreferences.totalPoints)
            .setIsActivated(oldProfilePreferences.isActivated)
            .setActivationDate(oldProfilePreferences.activationDate)
            .setBirthDate(oldProfilePreferences.birthDate)
            .setFullName(oldProfilePreferences.fullName ?: "")
            .setName(oldProfilePreferences.name ?: "")
            .setSurname(oldProfilePreferences.surname ?: "")
            .setMsisdn(oldProfilePreferences.msisdn ?: "")
            .setAcceptInformationProcessing(false)
            .setAcceptLoyaltyCommunications(isLoyaltyCommunicationsAccepted)
            .setAcceptLoyaltyTerms(false)
            .build()

        migrationSettings.setProfileMigrated(true)
        return profilePreferences
    }

    override suspend fun shouldMigrate(currentData: Profile.ProfilePreferences): Boolean {
        // Takes only the current snapshot from the settings flow.
        val migrationPreferences = migrationSettings.migrationSettings.first()
        return !migrationPreferences.profileMigrated
    }

    companion object {
        private const val PREFERENCE_ACCEPTED_LOYALTY_COMMUNICATIONS = "preferences_loyalty_communications"
    }
}
