/*
 * Reads the selected language and the selected country from the user preferences repository for
 * the callers that build requests.
 */
package gr.garrorel.shellsmart.data

import gr.garrorel.core.domain.repositories.UserPreferencesRepository
import gr.garrorel.shellsmart.domain.repositories.ConfigurationRepository
import kotlinx.coroutines.flow.first

class ConfigurationRepositoryImpl(
    private val userPreferencesRepository: UserPreferencesRepository,
): ConfigurationRepository {
    override suspend fun getLanguage(): Int {
        return userPreferencesRepository.getSelectedLanguage()
    }

    override suspend fun getCountry(): String {
        // first() suspends until the preferences flow emits, then returns the country from that
        // single snapshot.
        return userPreferencesRepository.userPreferencesFlow.first().selectedCountry
    }
}
