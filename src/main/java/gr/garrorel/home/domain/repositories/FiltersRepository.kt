/*
 * Declares suspend lookups for the location hierarchy (countries, then regions, then cities) and
 * for filter groups, each returning a whole list.
 */
package gr.garrorel.home.domain.repositories

import gr.garrorel.home.domain.entities.City
import gr.garrorel.home.domain.entities.Country
import gr.garrorel.home.domain.entities.FilterGroup
import gr.garrorel.home.domain.entities.Region

interface FiltersRepository {

    suspend fun getCountries(): List<Country>

    /**
     * Both this and getCitiesForRegion take the same countryCode and regionId pair.
     */
    suspend fun getRegionsForCountry(countryCode : String, regionId : Long): List<Region>

    suspend fun getCitiesForRegion(countryCode : String, regionId : Long): List<City>

    suspend fun getFilterGroups(): List<FilterGroup>

}
