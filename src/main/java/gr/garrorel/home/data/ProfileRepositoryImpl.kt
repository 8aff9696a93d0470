/*
 * Bridges the home feature's profile contract to the shared core profile store and a remote API.
 * Each operation switches to the injected I/O dispatcher, then delegates: reads and writes go to
 * the core repository, and customer updates go to CoralApi.
 */
package gr.garrorel.home.data

import gr.garrorel.core.domain.entities.Profile
import gr.garrorel.home.data.remote.CoralApi
import gr.garrorel.home.domain.repositories.ProfileRepository
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.onEach

/**
 * [ProfileRepository] implementation using an injected CoralApi service
 */
class ProfileRepositoryImpl(
    private val ioDispatcher: CoroutineDispatcher,
    private val coralApi: CoralApi,
    private val profileRepository: gr.garrorel.core.domain.repositories.ProfileRepository
) : ProfileRepository {

    /**
     * Only building the flow runs on ioDispatcher; collecting it runs in the collector's own
     * context.
     */
    override suspend fun observeProfile(): Flow<Profile> =
        withContext(ioDispatcher) {
            profileRepository.profileFlow
                .onEach {
                    it.personalDetails.msisdn
                }
        }

    /**
     * Returns only after the core repository's setProfile finishes.
     */
    override suspend fun saveProfile(profile: Profile) {
        withContext(ioDispatcher) {
            profileRepository.setProfile(profile)
        }
    }

    override suspend fun getUpdateCustomer(profileId: Long) {
        withContext(ioDispatcher) {
            // The id is sent as its decimal text (42 becomes "42"), and any response is dropped.
            coralApi.getUpdateCustomer(profileId.toString())
        }
    }
}
