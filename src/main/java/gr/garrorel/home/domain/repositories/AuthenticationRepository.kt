/*
 * Declares suspend operations to update accepted terms from a Gdpr value, sync the profile and
 * read a stored Boolean.
 */
package gr.garrorel.home.domain.repositories

import gr.garrorel.core.domain.entities.Gdpr

interface AuthenticationRepository {
    suspend fun updateTerms(gdpr: Gdpr): Unit
    suspend fun syncProfile(): Unit
    suspend fun getLastSyncedHasUnconfirmed(): Boolean
}
