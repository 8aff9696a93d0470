/*
 * Abstracts storage of the selected country code as a flow and setter.
 */
package gr.garrorel.country_selection.domain.repositories

import kotlinx.coroutines.flow.Flow

interface UserPreferencesRepository {

    val selectedCountryFlow: Flow<String>

    suspend fun setCountry(countryCode: String)
}
