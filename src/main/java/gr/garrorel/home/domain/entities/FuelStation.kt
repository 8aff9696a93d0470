/*
 * Plain value naming a fuel station with its id, title and image path.
 */
package gr.garrorel.home.domain.entities

data class FuelStation(
    val id: Long,
    val title: String,
    val imagePath: String
)
