/*
 * Returns FiltersRepository.getCountries() unchanged, with no filtering or caching.
 */
package gr.garrorel.home.domain.usecases

import gr.garrorel.home.domain.entities.Country
import gr.garrorel.home.domain.repositories.FiltersRepository

class GetCountriesUseCaseImpl(
    private val filtersRepository: FiltersRepository
): GetCountriesUseCase {

    override suspend operator fun invoke(): List<Country> = filtersRepository.getCountries()
}
