/*
 * One wheel segment, with its text and body colours held as strings.
 */
package gr.garrorel.wheel_of_fortune.domain.entities

class WheelItem(
    val itemCode: String,
    val itemType: String,
    val itemTitle: String,
    val itemTextColor: String,
    val itemBodyColor: String,
)
