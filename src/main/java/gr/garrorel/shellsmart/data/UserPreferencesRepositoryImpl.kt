/*
 * Answers whether the user has picked a country by reading one snapshot of the core preferences
 * flow on the IO dispatcher.
 */
package gr.garrorel.shellsmart.data

import gr.garrorel.shellsmart.domain.repositories.UserPreferencesRepository
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.withContext
import gr.garrorel.core.domain.repositories.UserPreferencesRepository as CoreUserPreferencesRepository

class UserPreferencesRepositoryImpl(
	private val ioDispatcher: CoroutineDispatcher,
	private val userPreferencesRepository: CoreUserPreferencesRepository,
) : UserPreferencesRepository {

	override suspend fun hasSelectedCountry(): Boolean =
		withContext(ioDispatcher) {
			// Only the first emitted preferences are read, so a later country choice is seen only
			// on a new call.
			userPreferencesRepository.userPreferencesFlow.first().countrySelected
		}
}
