/*
 * Delegates observation to the repository, returning whatever its selectedCountryFlow property
 * yields with no mapping, filtering or error handling added.
 */
package gr.garrorel.country_selection.domain.usecases

import gr.garrorel.country_selection.domain.repositories.UserPreferencesRepository

import kotlinx.coroutines.flow.Flow

class ObserveSelectedCountryUseCaseImpl(
    private val userPreferencesRepository: UserPreferencesRepository
) : ObserveSelectedCountryUseCase {

    override operator fun invoke(): Flow<String> = userPreferencesRepository.selectedCountryFlow
}
