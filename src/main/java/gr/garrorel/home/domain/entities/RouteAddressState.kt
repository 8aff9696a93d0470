/*
 * The start and destination endpoints of a route, each a named or current location.
 */
package gr.garrorel.home.domain.entities

data class RouteAddressState(
    val from: RouteAddress,
    val to: RouteAddress,
)
