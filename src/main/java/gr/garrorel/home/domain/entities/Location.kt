package gr.garrorel.home.domain.entities

/**
 * A point on the map in degrees.
 */
data class Location(
    val latitude: Double,
    val longitude: Double
)
