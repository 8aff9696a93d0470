/*
 * Adapts the core preferences repository to the home module's interface, reading one snapshot of
 * stored preferences on the injected dispatcher and returning one field per call.
 */
package gr.garrorel.home.data

import gr.garrorel.home.domain.repositories.UserPreferencesRepository
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.first
import gr.garrorel.core.domain.repositories.UserPreferencesRepository as CoreUserPreferencesRepository

class UserPreferencesRepositoryImpl(
    private val ioDispatcher: CoroutineDispatcher,
    private val userPreferencesRepository: CoreUserPreferencesRepository
) : UserPreferencesRepository {

    override suspend fun getSelectedCountry(): String {
        return withContext(ioDispatcher) {
            // first() takes the current emission and stops collecting, so each call reads once
            // rather than following later changes.
            userPreferencesRepository.userPreferencesFlow.first().selectedCountry
        }
    }

    override suspend fun getSelectedLanguage(): Int {
        return withContext(ioDispatcher) {
            userPreferencesRepository.userPreferencesFlow.first().selectedLanguage
        }
    }

}
