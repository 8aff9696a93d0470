/*
 * Exposes the location repository's route-address list flow, keeping only emissions that pass the
 * list type check, and passes place-name searches straight to the repository.
 */
package gr.garrorel.home.domain.usecases

import gr.garrorel.home.domain.entities.RouteAddress
import gr.garrorel.home.domain.repositories.LocationRepository

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.filterIsInstance

class ObserveToRouteAddressesUseCaseImpl(
    private val locationRepository: LocationRepository
): ObserveToRouteAddressesUseCase {
    override operator fun invoke(): Flow<List<RouteAddress.Location>> {
        return locationRepository.observeRouteAddressList()
            .filterIsInstance<List<RouteAddress.Location>>()
    }

    override suspend fun fromLocationName(locationName: String, maxResults: Int) {
        // Returns nothing, so the search result is not handed back to the caller here.
        locationRepository.searchRouteAddressFromLocationName(locationName, maxResults)
    }

}
