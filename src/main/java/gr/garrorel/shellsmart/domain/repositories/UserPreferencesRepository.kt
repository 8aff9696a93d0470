/*
 * Reports in one suspending call whether a country has been selected.
 */
package gr.garrorel.shellsmart.domain.repositories

interface UserPreferencesRepository {
    suspend fun hasSelectedCountry(): Boolean
}
