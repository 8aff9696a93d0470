/*
 * Contract for user settings: a flow of the stored user data, plus suspending setters for
 * language, country selection, country, pending wheel and in-progress transaction ID.
 */
package gr.garrorel.core.domain.repositories

import gr.garrorel.core.UserPreferences
import kotlinx.coroutines.flow.Flow

interface UserPreferencesRepository {
    val preferencesFileName: String
    val userPreferencesFlow: Flow<UserPreferences.UserData>

    /**
     * The language is an integer code, the same type that getSelectedLanguage returns.
     */
    suspend fun setLanguage(languageCode: Int)

    suspend fun setCountryIsSelected(countryIsSelected: Boolean)

    suspend fun getSelectedLanguage(): Int

    suspend fun setPendingWheel(pending: Boolean)

    suspend fun setInProgressTransactionId(transactionId: String)

    suspend fun setCountry(country: String)
}
