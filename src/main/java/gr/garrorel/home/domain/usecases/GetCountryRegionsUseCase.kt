/*
 * Declares a region lookup by country code and region id.
 */
package gr.garrorel.home.domain.usecases

import gr.garrorel.home.domain.entities.Region

interface GetCountryRegionsUseCase {
    suspend operator fun invoke(countryCode: String, regionId: Long): List<Region>
}
