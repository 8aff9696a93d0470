/*
 * Forwards the chosen country code unchanged to the repository; any exception thrown by setCountry
 * propagates to the caller.
 */
package gr.garrorel.country_selection.domain.usecases

import gr.garrorel.country_selection.domain.repositories.UserPreferencesRepository

class SelectCountryUseCaseImpl(
    private val userPreferencesRepository: UserPreferencesRepository
) : SelectCountryUseCase {

    override suspend operator fun invoke(countryCode: String) {
        userPreferencesRepository.setCountry(countryCode)
    }
}
