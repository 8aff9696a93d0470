/*
 * A route given as a list of locations plus a list of stations.
 */
package gr.garrorel.home.domain.entities

data class Route(
    val locationList: List<Location>,
    val stationList: List<Station>,
)
