/*
 * Returns the selected country from user preferences, suspending only until the preferences flow
 * emits its first value.
 */
package gr.garrorel.core.domain.usecases

import gr.garrorel.core.domain.repositories.UserPreferencesRepository
import kotlinx.coroutines.flow.first

internal class GetUserCountryUseCaseImpl(
	private val userPreferencesRepository: UserPreferencesRepository,
) : GetUserCountryUseCase {

	override suspend operator fun invoke(): String {
		return userPreferencesRepository.userPreferencesFlow.first().selectedCountry
	}
}
