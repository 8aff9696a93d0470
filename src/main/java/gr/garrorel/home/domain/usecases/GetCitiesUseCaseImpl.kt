/*
 * Passes both arguments unchanged to FiltersRepository.getCitiesForRegion and returns its list as
 * is.
 */
package gr.garrorel.home.domain.usecases

import gr.garrorel.home.domain.entities.City
import gr.garrorel.home.domain.repositories.FiltersRepository

class GetCitiesUseCaseImpl(
    private val filtersRepository: FiltersRepository
): GetCitiesUseCase {

    override suspend operator fun invoke(countryCode: String, regionId: Long): List<City> {
        return filtersRepository.getCitiesForRegion(countryCode, regionId)
    }
}
