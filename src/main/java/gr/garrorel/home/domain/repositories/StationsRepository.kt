/*
 * Declares station queries around a user Location and a LocationFilter, with a details lookup by
 * id.
 */
package gr.garrorel.home.domain.repositories

import gr.garrorel.home.domain.entities.Filter
import gr.garrorel.home.domain.entities.Location
import gr.garrorel.home.domain.entities.LocationFilter
import gr.garrorel.home.domain.entities.Station
import gr.garrorel.home.domain.entities.StationDetails

interface StationsRepository {

    suspend fun getStations(userLocation: Location, locationFilter: LocationFilter): List<Station>
    suspend fun getStationDetails(id: Long): StationDetails
    /**
     * Filters come as a Set, so a filter equal to one already in the set cannot appear twice.
     */
    suspend fun getStationsWithFilters(userLocation: Location, locationFilter: LocationFilter, filterSet: Set<Filter>): List<Station>
}
