/*
 * Keeps the user's country choice, language, in-progress transaction id and pending-wheel flag in
 * a file-backed DataStore and publishes them as a Flow. Each setter rewrites one field by copying
 * the stored message through its builder, so the other fields keep their values. The migration
 * passed to the constructor runs before the data is first served.
 */
package gr.garrorel.core.data

import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.dataStore
import gr.garrorel.core.UserPreferences
import gr.garrorel.core.annotations.LanguageCode
import gr.garrorel.core.data.local.user_data.migrations.UserPreferencesMigration
import gr.garrorel.core.data.serializers.UserPreferencesSerializer
import gr.garrorel.core.domain.repositories.UserPreferencesRepository
import java.io.IOException
import java.util.Locale
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch

class UserPreferencesRepositoryImpl(
    private val applicationContext: Context,
    userPreferencesMigration: UserPreferencesMigration
) : UserPreferencesRepository {

    /**
     * The delegate creates the DataStore on first access, taking the file name from
     * preferencesFileName and wrapping the migration in a list.
     */
    private val Context.userPreferencesDataStore: DataStore<UserPreferences.UserData> by dataStore(
        fileName = preferencesFileName,
        serializer = UserPreferencesSerializer,
        produceMigrations = {
            listOf(
                userPreferencesMigration
            )
        }
    )

    override val preferencesFileName: String
        get() = "gr.garrorel.shellsmart-user_preferences"

    // Read errors fall back to the default preferences instead of failing the flow
    override val userPreferencesFlow: Flow<UserPreferences.UserData>
        get() = applicationContext.userPreferencesDataStore.data.catch { exception ->
            if (exception is IOException) {
                // After emitting the defaults the flow completes, so collectors see one default
                // value rather than an error.
                emit(UserPreferences.UserData.getDefaultInstance())
            } else {
                // Any error other than IOException still reaches the collector unchanged.
                throw exception
            }
        }

    /**
     * Reads the device locale, not the stored selectedLanguage: country "GR" gives GREEK, while
     * "US", "CY" or an empty country all give ENGLISH.
     */
    override suspend fun getSelectedLanguage(): Int =
        when (Locale.getDefault().country) {
            "GR" -> LanguageCode.GREEK
            "US" -> LanguageCode.ENGLISH
            else -> LanguageCode.ENGLISH
        }

    override suspend fun setCountryIsSelected(countryIsSelected: Boolean) {
        // updateData applies the transform to the latest stored value and serializes writes, so
        // concurrent setters do not overwrite each other's fields.
        applicationContext.userPreferencesDataStore.updateData { currentPreferences ->
            currentPreferences.toBuilder().setCountrySelected(countryIsSelected).build()
        }
    }

    override suspend fun setCountry(country: String) {
        applicationContext.userPreferencesDataStore.updateData { currentPreferences ->
            currentPreferences.toBuilder().setSelectedCountry(country).build()
        }
    }

    override suspend fun setLanguage(languageCode: Int) {
        applicationContext.userPreferencesDataStore.updateData { currentPreferences ->
            currentPreferences.toBuilder().setSelectedLanguage(languageCode).build()
        }
    }

    override suspend fun setInProgressTransactionId(transactionId: String) {
        applicationContext.userPreferencesDataStore.updateData { currentPreferences ->
            currentPreferences.toBuilder().setInProgressTransactionId(transactionId).build()
        }
    }

    override suspend fun setPendingWheel(pending: Boolean) {
        applicationContext.userPreferencesDataStore.updateData { currentPreferences ->
            currentPreferences.toBuilder().setPendingWheel(pending).build()
        }
    }
}
