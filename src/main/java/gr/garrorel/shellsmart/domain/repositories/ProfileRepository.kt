/*
 * Loads the user's Profile entity in one suspending call.
 */
package gr.garrorel.shellsmart.domain.repositories

import gr.garrorel.core.domain.entities.Profile

interface ProfileRepository {
    suspend fun getProfile(): Profile
}
