/*
 * Persists the signed-in user's profile in a protobuf-backed DataStore and exposes it as a flow of
 * domain Profile objects. Writes go through updateData, which copies the stored ProfilePreferences
 * into a builder, overwrites the chosen fields and saves the result as one read-modify-write.
 * Reads turn each stored snapshot back into the nested domain entities. The migration passed to
 * the constructor runs before the store first serves data.
 */
package gr.garrorel.core.data

import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.dataStore
import gr.garrorel.core.Profile.ProfilePreferences
import gr.garrorel.core.data.local.profile.migrations.ProfileTableMigration
import gr.garrorel.core.data.serializers.ProfilePreferencesSerializer
import gr.garrorel.core.domain.entities.Activation
import gr.garrorel.core.domain.entities.Configuration
import gr.garrorel.core.domain.entities.InformationProcessing
import gr.garrorel.core.domain.entities.Loyalty
import gr.garrorel.core.domain.entities.PersonalDetails
import gr.garrorel.core.domain.entities.Profile
import gr.garrorel.core.domain.repositories.ProfileRepository
import java.io.IOException
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.map

class ProfileRepositoryImpl(
    private val applicationContext: Context,
    profileTableMigration: ProfileTableMigration
) : ProfileRepository {

    /**
     * The getter returns the same constant on every call, so the store keeps reading and writing a
     * single file.
     */
    override val preferencesFileName: String
        get() = "gr.garrorel.shellsmart_profile-preferences"

    /**
     * The delegate creates the store lazily on first access. It registers the migration so it runs
     * before the first read or update completes.
     */
    private val Context.profilePreferencesDataStore: DataStore<ProfilePreferences>
            by dataStore(
                fileName = preferencesFileName,
                serializer = ProfilePreferencesSerializer,
                produceMigrations = { listOf(profileTableMigration) }
            )


    /**
     * Each domain value maps onto one flat preferences field, and fields not set here keep their
     * stored values. Nested objects such as activation and loyalty are flattened on write and
     * rebuilt in profileFlow.
     */
    override suspend fun setProfile(profile: Profile) {
        applicationContext.profilePreferencesDataStore.updateData { preferences ->
            preferences.toBuilder()
                .setProfileId(profile.id)
                .setEmail(profile.email)
                .setPhotoUrl(profile.photoUrl)
                .setTotalPoints(profile.totalPoints)
                .setIsActivated(profile.activation.isActivated)
                .setActivationDate(profile.activation.activationDate)
                .setBirthDate(profile.personalDetails.birthDate)
                .setFullName(profile.personalDetails.fullName)
                .setName(profile.personalDetails.name)
                .setSurname(profile.personalDetails.surname)
                .setMsisdn(profile.personalDetails.msisdn)
                .setAcceptInformationProcessing(profile.loyalty.informationProcessing.accepted)
                .setAcceptLoyaltyCommunications(profile.loyalty.communicationsAccepted)
                .setAcceptLoyaltyTerms(profile.loyalty.termsAccepted)
                .setSalesForceSdkIsActive(profile.configuration.isSalesForceSdkActive)
                .setHasRequestDelete(profile.activation.hasRequestDelete)
                .build()
        }
    }


    /**
     * Changes only the activation flag and leaves every other stored field untouched.
     */
    override suspend fun setActivated(activated: Boolean) {
        applicationContext.profilePreferencesDataStore.updateData { preferences ->
            preferences.toBuilder().setIsActivated(activated).build()
        }
    }

    /**
     * Writes zero, empty string or false to each field listed, which matches what profileFlow
     * turns into a blank Profile.
     */
    override suspend fun clear() {
        applicationContext.profilePreferencesDataStore.updateData { preferences ->
            preferences.toBuilder()
                .setProfileId(0L)
                .setEmail("")
                .setPhotoUrl("")
                .setTotalPoints(0L)
                .setIsActivated(false)
                .setActivationDate(0L)
                .setBirthDate(0L)
                .setFullName("")
                .setName("")
                .setSurname("")
                .setMsisdn("")
                .setAcceptInformationProcessing(false)
                .setAcceptLoyaltyCommunications(false)
                .setAcceptLoyaltyTerms(false)
                .setSalesForceSdkIsActive(false)
                .setHasRequestDelete(false)
                .build()
        }
    }

    /**
     * Every access builds a new flow chain over the same store. Each collector gets the current
     * snapshot and then every later update.
     */
    override val profileFlow: Flow<Profile>
        get() = applicationContext.profilePreferencesDataStore.data
            .catch { exception ->
                if (exception is IOException) {
                    // A failed read emits the default instance, whose fields are all zero, empty
                    // or false. Collectors then get a blank profile instead of an error.
                    emit(ProfilePreferences.getDefaultInstance())
                } else {
                    // Errors other than IOException reach the collector unchanged.
                    throw exception
                }
            }
            .map { preferences ->
                val processing = InformationProcessing(
                    preferences.acceptInformationProcessing,
                    preferences.informationProcessingDateUpdate
                )
                // The nested objects are rebuilt from the flat fields that setProfile wrote.
                val loyalty = Loyalty(
                    communicationsAccepted = preferences.acceptLoyaltyCommunications,
                    termsAccepted = preferences.acceptLoyaltyTerms,
                    informationProcessing = processing
                )
                val activation = Activation(
                    activationDate = preferences.activationDate,
                    isActivated = preferences.isActivated,
                    hasRequestDelete = preferences.hasRequestDelete
                )
                val profile = PersonalDetails(
                    fullName = preferences.fullName,
                    name = preferences.name,
                    surname = preferences.surname,
                    birthDate = preferences.birthDate,
                    msisdn = preferences.msisdn
                )
                val configuration = Configuration(preferences.salesForceSdkIsActive)

                // Arguments are positional, so their order must match the Profile constructor. The
                // last argument is always false and is never read from storage.
                Profile(
                    preferences.profileId,
                    preferences.email,
                    preferences.photoUrl,
                    preferences.totalPoints,
                    activation,
                    profile,
                    loyalty,
                    configuration,
                    false
                )
            }
    
}
