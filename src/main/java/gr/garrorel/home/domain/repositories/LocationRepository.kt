/*
 * Declares route-address search and location lookups, with two streams: route addresses and the
 * user's location.
 */
package gr.garrorel.home.domain.repositories

import gr.garrorel.home.domain.entities.Location
import gr.garrorel.home.domain.entities.RouteAddress
import gr.garrorel.home.domain.entities.RouteAddressState
import kotlinx.coroutines.flow.Flow

interface LocationRepository {
    fun observeRouteAddressList(): Flow<List<RouteAddress>>
    /**
     * Returns Unit, so this call yields no addresses itself; observeRouteAddressList is the only
     * method here that produces RouteAddress values.
     */
    suspend fun searchRouteAddressFromLocationName(locationName: String, maxResults: Int): Unit
    suspend fun getRouteLocationList(routeAddressState: RouteAddressState): List<Location>
    suspend fun observeUserLocation(): Flow<Location>
}
