/*
 * Returns UserPreferencesRepository.hasSelectedCountry unchanged, so the preference store alone
 * decides the answer and nothing is cached between calls.
 */
package gr.garrorel.shellsmart.domain.usecases

import gr.garrorel.shellsmart.domain.repositories.UserPreferencesRepository

class HasSelectedCountryUseCaseImpl(
    private val userPreferencesRepository: UserPreferencesRepository
) : HasSelectedCountryUseCase {
    override suspend operator fun invoke() = userPreferencesRepository.hasSelectedCountry()
}
