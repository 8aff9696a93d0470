/*
 * Fetches fuel stations and station details from CoralApi on the injected dispatcher and maps each
 * response item to a domain entity. getStations sends only the user's position, a fixed radius,
 * the plain station type and the country. getStationsWithFilters also sends region, city and the
 * chosen filters, which it sorts into fuel, service and card groups.
 */
package gr.garrorel.home.data

import gr.garrorel.home.data.remote.CoralApi
import gr.garrorel.home.domain.entities.Filter
import gr.garrorel.home.domain.entities.Location
import gr.garrorel.home.domain.entities.LocationFilter
import gr.garrorel.home.domain.entities.Station
import gr.garrorel.home.domain.entities.StationDetails
import gr.garrorel.home.domain.repositories.StationsRepository
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext

class StationsRepositoryImpl(
    private val ioDispatcher: CoroutineDispatcher,
    val coralApi: CoralApi
) : StationsRepository {

    companion object {
        /**
         * Sent through Double.toString, so the API receives "5000.0".
         */
        private const val RADIUS = 5000.0
        /**
         * The filtered request uses this type code in place of STATION_TYPE.
         */
        private const val FILTER_TYPE = "1"
        private const val STATION_TYPE = "0"
    }

    override suspend fun getStations(userLocation: Location, locationFilter: LocationFilter): List<Station> {
        return withContext(ioDispatcher) {
            // A missing country is sent as an empty string.
            coralApi.fetchStations(
                lat = userLocation.latitude.toString(),
                lng = userLocation.longitude.toString(),
                radius = RADIUS.toString(),
                type = STATION_TYPE,
                country = locationFilter.country?.code ?: ""
            ).map { it.toStation() }
        }
    }

    override suspend fun getStationsWithFilters(
        userLocation: Location,
        locationFilter: LocationFilter,
        filterSet: Set<Filter>
    ): List<Station> {
        // A missing region or city is sent as "-1".
        return withContext(ioDispatcher) {
            // Group names are uppercased and compared with the English and Greek labels. Filters
            // in any other group are dropped. For example, fuel filters with ids 3 and 7 give
            // "3,7", and no fuel filters give "".
            val fuelFilters = filterSet.filter {
                it.groupName.uppercase() in setOf("FUELS", "ΚΑΥΣΙΜΑ")
            }.joinToString(",") { it.id.toString() }
            val servicesFilters =
                filterSet.filter { it.groupName.uppercase() in setOf("SERVICES", "ΥΠΗΡΕΣΙΕΣ") }
                    .joinToString(",") { it.id.toString() }
            val cardFilters =
                filterSet.filter { it.groupName.uppercase() in setOf("MY CARDS", "ΟΙ ΚΑΡΤΕΣ ΜΟΥ") }
                    .joinToString(",") { it.id.toString() }

            // Arguments: lat, lon, radius, type, region, city, fuels, services, cards, "", "", country
            coralApi.fetchStationsFilters(
                userLocation.latitude.toString(),
                userLocation.longitude.toString(),
                RADIUS.toString(),
                FILTER_TYPE,
                locationFilter.region?.id?.toString() ?: "-1",
                locationFilter.city?.id?.toString() ?: "-1",
                fuelFilters,
                servicesFilters,
                cardFilters,
                "",
                "",
                locationFilter.country?.code ?: ""
            ).map { it.toStation() }
        }
    }

    override suspend fun getStationDetails(id: Long): StationDetails {
        return withContext(ioDispatcher) {
            // The numeric id is sent as a string, and the single response object is mapped
            // straight to StationDetails.
            coralApi.fetchStationsDetails(id.toString()).toStationDetails()
        }
    }

}
