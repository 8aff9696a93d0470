/*
 * Reads the chosen addresses and the filtered stations from two shared state flows, once each per
 * call. It asks the location repository for the route points and pairs those points with the
 * stations close to them.
 */
package gr.garrorel.home.domain.usecases

import android.location.Location as AndroidLocation
import gr.garrorel.home.domain.behavior.FilteredStationsStateFlow
import gr.garrorel.home.domain.behavior.RouteAddressStateFlow
import gr.garrorel.home.domain.entities.Route
import gr.garrorel.home.domain.repositories.LocationRepository

class GetRouteUseCaseImpl(
    private val locationRepository: LocationRepository
) : GetRouteUseCase {

    /**
     * The route between the chosen addresses, and the stations last shown on the map that lie
     * within STATION_DISTANCE_METERS of a point of it.
     */
    override suspend operator fun invoke(): Route {
        val locationList = locationRepository.getRouteLocationList(RouteAddressStateFlow.value)
        val stationList = FilteredStationsStateFlow.value.filter { station ->
            locationList.any { location ->
                val distance = FloatArray(1)
                AndroidLocation.distanceBetween(
                    station.location.latitude, station.location.longitude,
                    location.latitude, location.longitude, distance
                )
                // distanceBetween writes metres into distance[0]. For example, a station 1299 m
                // away is kept and one 1300 m away is not, and an empty point list keeps none.
                distance[0] < STATION_DISTANCE_METERS
            }
        }
        return Route(locationList, stationList)
    }

    companion object {
        private const val STATION_DISTANCE_METERS = 1300f
    }
}
