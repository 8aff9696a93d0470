/*
 * Fetches location and map-filter data from the filters API on the I/O dispatcher and maps each
 * response item to its domain type. The country and city lookups also write each raw response item
 * to the debug log.
 */
package gr.garrorel.home.data

import android.util.Log
import gr.garrorel.home.data.remote.FiltersApi
import gr.garrorel.home.domain.entities.City
import gr.garrorel.home.domain.entities.Country
import gr.garrorel.home.domain.entities.FilterGroup
import gr.garrorel.home.domain.entities.Region
import gr.garrorel.home.domain.repositories.FiltersRepository
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext

class FiltersRepositoryImpl(
    private val ioDispatcher: CoroutineDispatcher,
    private val filtersApi: FiltersApi
) : FiltersRepository {
    override suspend fun getCountries(): List<Country> = withContext(ioDispatcher) {
        filtersApi.fetchCountries().map { countryResponse ->
            Log.d("CHECK_FOR_2_1_8", "Countries: $countryResponse")
            countryResponse.toCountry()
        }
    }

    override suspend fun getRegionsForCountry(countryCode: String, regionId: Long): List<Region> =
        withContext(ioDispatcher) {
            // regionId is sent to the API as its decimal string, so 42L becomes "42".
            filtersApi.fetchRegions(countryCode, regionId.toString()).map {
                it.toRegion()
            }
        }

    override suspend fun getCitiesForRegion(countryCode: String, regionId: Long): List<City> =
        withContext(ioDispatcher) {
            // Each returned region contributes its own cities in order; a region with a null city
            // list adds none, so one region with 3 cities plus one with null yields 3 cities.
            filtersApi.fetchRegion(countryCode, regionId.toString()).flatMap { regionResponse ->
                Log.d("CHECK_FOR_2_1_8", "Regions: $regionResponse")
                regionResponse.cityList?.map { it.toCity() } ?: emptyList()
            }
        }

    override suspend fun getFilterGroups(): List<FilterGroup> =
        withContext(ioDispatcher) {
            filtersApi.fetchMapFilterGroup().map { it.toFilterGroup() }
        }
}
