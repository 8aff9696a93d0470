/*
 * Declares one suspending read of the selected country.
 */
package gr.garrorel.account.domain.repositories

interface UserPreferencesRepository {
    /**
     * "gr" or "cy".
     */
    suspend fun getSelectedCountry(): String
}
