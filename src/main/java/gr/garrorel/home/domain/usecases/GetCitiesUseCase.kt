/*
 * Declares a city lookup by country code and region id.
 */
package gr.garrorel.home.domain.usecases

import gr.garrorel.home.domain.entities.City

interface GetCitiesUseCase {
    suspend fun invoke(countryCode: String, regionId: Long): List<City>
}
