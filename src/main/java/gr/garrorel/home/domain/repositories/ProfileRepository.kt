/*
 * Declares profile operations: an update keyed by profile id, a Profile stream and a save.
 */
package gr.garrorel.home.domain.repositories

import gr.garrorel.core.domain.entities.Profile
import kotlinx.coroutines.flow.Flow

interface ProfileRepository {
    suspend fun getUpdateCustomer(profileId: Long): Unit
    suspend fun observeProfile(): Flow<Profile>
    suspend fun saveProfile(profile: Profile): Unit
}
