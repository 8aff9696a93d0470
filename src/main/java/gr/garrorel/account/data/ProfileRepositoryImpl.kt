/*
 * Exposes the account's profile by combining a locally stored profile flow with remote calls
 * through CoralApi, each wrapped in the injected IO dispatcher. Observing emits the stored profile
 * first, then fetches the remote user and saves it, so the stored flow can pass the newer value to
 * collectors. Updates go to the server first, and the response is merged into the stored profile.
 * An InvalidCredentials API error while observing logs the user out; other errors reach the
 * collector.
 */
package gr.garrorel.account.data

import android.util.Log
import gr.garrorel.account.data.remote.CoralApi
import gr.garrorel.account.domain.repositories.ProfileRepository
import gr.garrorel.core.data.toProfile
import gr.garrorel.core.domain.entities.Profile
import gr.garrorel.core.domain.usecases.LogoutUseCase
import gr.garrorel.core.framework.CoralApiException
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.withContext

class ProfileRepositoryImpl(
    private val ioDispatcher: CoroutineDispatcher,
    private val profileRepository: gr.garrorel.core.domain.repositories.ProfileRepository,
    private val coralApi: CoralApi,
    private val logoutUseCase: LogoutUseCase,

) : ProfileRepository {

    /**
     * The returned flow is cold, so the onStart fetch runs again on every collection, and its
     * operators run in the collector's context rather than inside this withContext.
     */
    override suspend fun observeProfile(): Flow<Profile> = withContext(ioDispatcher) {
        profileRepository.profileFlow
            .onStart {
                //emit oldValue first
                emit(profileRepository.profileFlow.first())

                // If this fetch throws, the stored profile has already been emitted and the
                // exception goes to the catch below.
                val remoteProfile = coralApi.fetchRemoteProfile()
                val user = remoteProfile.user
                val tmpProfile = user.toProfile()

                // Saving here updates the stored flow that the collector reads once onStart
                // completes.
                profileRepository.setProfile(tmpProfile)
                Log.d("HasUnconfirmedTermsDebugging","HasUnconfirmedTerms from ProfileRepository---> ${user?.hasUnconfirmedTerms}")
            }
            .catch { ex ->
                if (ex is CoralApiException && ex.error.errorCode == INVALID_CREDENTIALS_ERROR) {
                    // Only an InvalidCredentials API error logs the user out. Any other error is
                    // passed on to the collector.
                    logoutUseCase()
                } else {
                    throw ex
                }
            }
    }

    override suspend fun updateProfile(profile: Profile, acceptedLoyaltyCommunications: Boolean) {
        withContext(ioDispatcher) {
            // The birth date and the loyalty flag are sent as their toString forms.
            val remoteProfile = coralApi.updateUserProfile(
                msisdn = profile.personalDetails.msisdn,
                name = profile.personalDetails.name,
                surname = profile.personalDetails.surname,
                birthdate = profile.personalDetails.birthDate.toString(),
                acceptLoyaltyCommunications = acceptedLoyaltyCommunications.toString(),
                email = profile.email
            )

            // The stored profile is read only after the remote call succeeds, so a failed update
            // leaves it unchanged.
            val oldProfile = profileRepository.profileFlow.first()
            profileRepository.setProfile(remoteProfile.remoteEditUser.mergeWithProfile(oldProfile))
        }
    }

    override suspend fun unbindCard(profileId: Long, loyaltyCardNumber: String) {
        withContext(ioDispatcher) {
            // The card number comes first and the profile id is passed as a string.
            coralApi.unbindCard(loyaltyCardNumber, profileId.toString())
        }
    }

    override suspend fun deleteAccount(loyaltyCardNumber: String): String {
        return withContext(ioDispatcher) {
            // The response code may be null; an empty string is returned instead
            return@withContext coralApi.deleteAccount(loyaltyCardNumber).code ?: ""
        }
    }

    override suspend fun getUpdateCustomer(profileId: Long) {
        withContext(ioDispatcher) {
            coralApi.getUpdateCustomer(profileId.toString())
        }
    }

    companion object {
        /**
         * Matched against the API error code to decide whether to log out.
         */
        private const val INVALID_CREDENTIALS_ERROR = "InvalidCredentials"
    }
}
