/*
 * A station identified by its id, with its position as a Location.
 */
package gr.garrorel.home.domain.entities

data class Station(
    val id: Long,
    val location: Location,
)
