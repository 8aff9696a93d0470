/*
 * A route endpoint that is either a named place or the current position, each exposing its
 * Location through the base property.
 */
package gr.garrorel.home.domain.entities

sealed class RouteAddress(val location: gr.garrorel.home.domain.entities.Location) {
    /**
     * The entity Location is fully qualified because this nested class shadows that name, and
     * toString gives only the name.
     */
    data class Location(val name: String, val mLocation: gr.garrorel.home.domain.entities.Location) :
        RouteAddress(mLocation) {
        override fun toString(): String {
            return name
        }
    }

    data class CurrentLocation(val mLocation: gr.garrorel.home.domain.entities.Location) :
        RouteAddress(mLocation)
}
