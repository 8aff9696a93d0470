/*
 * Contract for saving the user profile and GDPR consent, and for recording whether registration
 * was skipped.
 */
package gr.garrorel.card_connection.domain.repositories

import gr.garrorel.core.domain.entities.Gdpr
import gr.garrorel.core.domain.entities.Profile

interface ProfileRepository {
    suspend fun saveProfile(profile: Profile)

    suspend fun saveGdpr(gdpr: Gdpr)

    suspend fun setSkippedRegistration(skipped: Boolean)
}
