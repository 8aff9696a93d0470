/*
 * Reads the user's selected country from the core preferences repository, switching to the
 * injected I/O dispatcher for the read.
 */
package gr.garrorel.help.data

import gr.garrorel.help.domain.repositories.UserPreferencesRepository
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.withContext
import gr.garrorel.core.domain.repositories.UserPreferencesRepository as CoreUserPreferencesRepository

internal class UserPreferencesRepositoryImpl(
    private val ioDispatcher: CoroutineDispatcher,
    private val userPreferencesRepository: CoreUserPreferencesRepository
) : UserPreferencesRepository {
    override suspend fun getUserSelectedCountry(): String = withContext(ioDispatcher) {
        // first() takes only the current value of the preferences flow and stops collecting, so
        // this returns once rather than observing later changes.
        userPreferencesRepository.userPreferencesFlow.first().selectedCountry
    }
}
