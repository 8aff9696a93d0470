/*
 * Plain holder for one won gift, with its timestamp kept as a Long.
 */
package gr.garrorel.wheel_of_fortune.domain.entities

class GiftDetails(
    val title: String,
    val code: String,
    val type: String,
    val message: String,
    val dateTime: Long,
)
