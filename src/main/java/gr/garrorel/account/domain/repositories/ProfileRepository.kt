package gr.garrorel.account.domain.repositories

import gr.garrorel.core.domain.entities.Profile
import kotlinx.coroutines.flow.Flow

interface ProfileRepository {
    /**
     * The stored profile first, then the one fetched from the server.
     */
    suspend fun observeProfile(): Flow<Profile>

    suspend fun updateProfile(profile: Profile, acceptedLoyaltyCommunications: Boolean)

    suspend fun unbindCard(profileId: Long, loyaltyCardNumber: String)

    /**
     * Returns the server's response code, or "" when it sent none.
     */
    suspend fun deleteAccount(loyaltyCardNumber: String): String

    suspend fun getUpdateCustomer(profileId: Long)
}
