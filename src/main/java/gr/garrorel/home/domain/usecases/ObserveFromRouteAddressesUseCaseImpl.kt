/*
 * Delegates route-address work to LocationRepository. Invoke narrows the repository's observed
 * address list to location lists, while fromLocationName forwards a search request and returns
 * nothing itself.
 */
package gr.garrorel.home.domain.usecases

import gr.garrorel.home.domain.entities.RouteAddress
import gr.garrorel.home.domain.repositories.LocationRepository

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.filterIsInstance

class ObserveFromRouteAddressesUseCaseImpl(
    private val locationRepository: LocationRepository
): ObserveFromRouteAddressesUseCase {
    override operator fun invoke(): Flow<List<RouteAddress.Location>> {
        // filterIsInstance drops non-list emissions. Because of erasure, only the List type is
        // checked at runtime.
        return locationRepository.observeRouteAddressList()
            .filterIsInstance<List<RouteAddress.Location>>()
    }

    override suspend fun fromLocationName(locationName: String, maxResults: Int) {
        locationRepository.searchRouteAddressFromLocationName(locationName, maxResults)
    }

}
