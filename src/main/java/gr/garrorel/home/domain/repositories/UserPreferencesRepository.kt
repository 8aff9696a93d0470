/*
 * Declares reads of the selected country, which may be null, and the language as an Int.
 */
package gr.garrorel.home.domain.repositories

interface UserPreferencesRepository {
    suspend fun getSelectedCountry(): String?
    suspend fun getSelectedLanguage(): Int
}
