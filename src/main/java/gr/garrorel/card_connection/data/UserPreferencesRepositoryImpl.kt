/*
 * Returns the user's selected country on the I/O dispatcher, read from the first value of the core
 * preferences flow.
 */
package gr.garrorel.card_connection.data

import gr.garrorel.card_connection.domain.repositories.UserPreferencesRepository
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.first

internal class UserPreferencesRepositoryImpl(
    private val ioDispatcher: CoroutineDispatcher,
    private val userPreferencesRepository: gr.garrorel.core.domain.repositories.UserPreferencesRepository,
): UserPreferencesRepository {
    override suspend fun getSelectedCountry(): String {
        return withContext(ioDispatcher) {
            // first() cancels collection after one value, so later preference changes are not
            // observed. A flow that completes empty throws NoSuchElementException instead of
            // returning.
            userPreferencesRepository.userPreferencesFlow.first().selectedCountry
        }
    }
}
