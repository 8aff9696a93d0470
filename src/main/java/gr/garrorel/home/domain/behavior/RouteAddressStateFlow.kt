/*
 * Shared route endpoints, with from and to both starting as the current location at
 * defaultLocation, and each setter replaces one endpoint while keeping the other.
 */
package gr.garrorel.home.domain.behavior

import gr.garrorel.home.domain.entities.Location
import gr.garrorel.home.domain.entities.RouteAddress
import gr.garrorel.home.domain.entities.RouteAddressState
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.first

object RouteAddressStateFlow : MutableStateFlow<RouteAddressState> by MutableStateFlow(
    RouteAddressState(
        from = RouteAddress.CurrentLocation(defaultLocation),
        to = RouteAddress.CurrentLocation(defaultLocation)
    )
) {
    val DEFAULT: Location = defaultLocation

    /**
     * A state flow always holds a value, so first() returns the current state at once rather than
     * waiting.
     */
    suspend fun setFromLocation(routeAddress: RouteAddress) =
        emit(first().copy(from = routeAddress))

    suspend fun setToLocation(routeAddress: RouteAddress) =
        emit(first().copy(to = routeAddress))
}
