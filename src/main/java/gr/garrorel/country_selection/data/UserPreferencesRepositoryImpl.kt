/*
 * Adapts the core preferences repository to the country-selection domain interface, running both
 * work paths on the injected IO dispatcher. setCountry writes the code and then a selected flag,
 * and selectedCountryFlow narrows each emitted preferences value to its selected country.
 */
package gr.garrorel.country_selection.data

import gr.garrorel.country_selection.domain.repositories.UserPreferencesRepository
import gr.garrorel.core.domain.repositories.UserPreferencesRepository as CoreUserPreferencesRepository

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map

class UserPreferencesRepositoryImpl(
    private val ioDispatcher: CoroutineDispatcher,
    private val userPreferencesRepository: CoreUserPreferencesRepository
) : UserPreferencesRepository {
    override suspend fun setCountry(countryCode: String): Unit =
        withContext(ioDispatcher) {
            userPreferencesRepository.setCountry(countryCode)
            // Runs only after the country code is stored, so if the first write throws, the flag
            // is not set.
            userPreferencesRepository.setCountryIsSelected(true)
        }


    /**
     * flowOn moves the upstream core flow and map onto ioDispatcher, while collectors keep their
     * own context.
     */
    override val selectedCountryFlow: Flow<String> =
        userPreferencesRepository.userPreferencesFlow
            .map { it.selectedCountry }
            .flowOn(ioDispatcher)
}
