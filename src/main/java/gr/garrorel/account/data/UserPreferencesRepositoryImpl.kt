/*
 * Reads the selected country from the core preferences flow on the IO dispatcher.
 */
package gr.garrorel.account.data

import gr.garrorel.account.domain.repositories.UserPreferencesRepository
import gr.garrorel.core.domain.repositories.UserPreferencesRepository as CoreUserPreferencesRepository

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.withContext

class UserPreferencesRepositoryImpl(
    private val ioDispatcher: CoroutineDispatcher,
    private val userPreferencesRepository: CoreUserPreferencesRepository,
) : UserPreferencesRepository {
    override suspend fun getSelectedCountry(): String = withContext(ioDispatcher) {
        // first() takes only the current value and stops collecting, so the result is a snapshot
        // and later changes are not observed.
        userPreferencesRepository.userPreferencesFlow.first().selectedCountry
    }
}
