/*
 * Passes both arguments unchanged to FiltersRepository.getRegionsForCountry and returns its list
 * as is.
 */
package gr.garrorel.home.domain.usecases

import gr.garrorel.home.domain.entities.Region
import gr.garrorel.home.domain.repositories.FiltersRepository

class GetCountryRegionsUseCaseImpl(
    private val filtersRepository: FiltersRepository
) : GetCountryRegionsUseCase {

    override suspend operator fun invoke(countryCode: String, regionId: Long): List<Region> {
        return filtersRepository.getRegionsForCountry(countryCode, regionId)
    }
}
