/*
 * Contract for a suspending lookup of the user's selected country, returned as a String.
 */
package gr.garrorel.help.domain.repositories

interface UserPreferencesRepository {
    suspend fun getUserSelectedCountry(): String
}
