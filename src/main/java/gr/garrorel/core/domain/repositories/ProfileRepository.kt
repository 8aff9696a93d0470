/*
 * Contract for the user profile: a flow of the profile, whole-profile and activation-flag setters,
 * and clear.
 */
package gr.garrorel.core.domain.repositories

import gr.garrorel.core.domain.entities.Profile
import kotlinx.coroutines.flow.Flow

interface ProfileRepository {
    val preferencesFileName: String
    val profileFlow: Flow<Profile>

    suspend fun setActivated(activated: Boolean)

    suspend fun setProfile(profile: Profile)

    suspend fun clear()
}
