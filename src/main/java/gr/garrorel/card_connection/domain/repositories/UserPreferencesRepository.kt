/*
 * Contract for reading the selected country code, which ValidateUseCaseImpl maps to a dialling
 * prefix.
 */
package gr.garrorel.card_connection.domain.repositories

interface UserPreferencesRepository {
    suspend fun getSelectedCountry(): String
}
