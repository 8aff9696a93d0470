/*
 * Persists migration flags in a proto DataStore bound to the application context. Reads go through
 * migrationSettings, which hides I/O failures behind an all-false record, so nothing counts as
 * migrated. Each setter does a read-modify-write that changes only its own flag and carries the
 * other flags over from the stored record.
 */
package gr.garrorel.core.framework.migration.migration_settings

import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.dataStore
import gr.garrorel.core.MigrationsOuterClass.Migrations
import gr.garrorel.core.data.serializers.MigrationsSerializer
import java.io.IOException
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch

class MigrationSettingsImpl(private val applicationContext: Context) : MigrationSettings {

    /**
     * The delegate reads migrationSettingsDataStoreFileName while this instance is being built,
     * which works because that getter returns a literal.
     */
    private val Context.migrationSettingsDataStore: DataStore<Migrations> by dataStore(
        fileName = migrationSettingsDataStoreFileName,
        serializer = MigrationsSerializer
    )

    private val defaultMigrations: Migrations = Migrations.newBuilder()
        .setCardsMigrated(false)
        .setMessagesMigrated(false)
        .setUserPreferencesMigrated(false)
        .setProfileMigrated(false)
        .setSessionMigrated(false)
        .build()

    /**
     * Renaming this makes the store open a different file, so previously saved flags would stop
     * being read.
     */
    override val migrationSettingsDataStoreFileName: String
        get() = "gr.garrorel.shellsmart_migration_settings"

    // Falls back to all-false defaults when the store cannot be read
    override val migrationSettings: Flow<Migrations>
        get() = applicationContext
            .migrationSettingsDataStore.data
            .catch {
                if (it is IOException) {
                    emit(defaultMigrations)
                } else {
                    // Errors other than IOException reach the collector instead of being masked by
                    // defaults.
                    throw it
                }
            }

    override suspend fun setMessagesMigrated(migrated: Boolean) {
        // updateData passes the current record to the lambda and persists the returned copy, so
        // concurrent setters keep each other's flags.
        applicationContext.migrationSettingsDataStore.updateData {
            it.toBuilder()
                .setMessagesMigrated(migrated)
                .build()
        }
    }

    override suspend fun setCardsMigrated(migrated: Boolean) {
        applicationContext.migrationSettingsDataStore.updateData {
            it.toBuilder()
                .setCardsMigrated(migrated)
                .build()
        }
    }

    /**
     * This sets the proto field userPreferencesMigrated, whose name differs from this method's
     * name.
     */
    override suspend fun setPreferencesMigrated(migrated: Boolean) {
        applicationContext.migrationSettingsDataStore.updateData {
            it.toBuilder()
                .setUserPreferencesMigrated(migrated)
                .build()
        }
    }

    override suspend fun setProfileMigrated(migrated: Boolean) {
        applicationContext.migrationSettingsDataStore.updateData {
            it.toBuilder()
                .setProfileMigrated(migrated)
                .build()
        }
    }

    override suspend fun setSessionMigrated(migrated: Boolean) {
        applicationContext.migrationSettingsDataStore.updateData {
            it.toBuilder()
                .setSessionMigrated(migrated)
                .build()
        }
    }
}
