/*
 * Two extension functions wrap a Location into a RouteAddress: one as the labelled Location
 * variant, the other as the CurrentLocation variant.
 */
package gr.garrorel.home.presentation.tabs.stations.destination

import gr.garrorel.home.domain.entities.Location
import gr.garrorel.home.domain.entities.RouteAddress

fun Location.toRouteAddress(): RouteAddress {
    return RouteAddress.Location("Current Location", this)
}

fun Location.toRouteAddressCurrentLocation(): RouteAddress {
    return RouteAddress.CurrentLocation(this)
}
