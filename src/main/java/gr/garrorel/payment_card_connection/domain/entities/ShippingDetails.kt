/*
 * Bundles an address, region id, city and postal code into one delivery record.
 */
package gr.garrorel.payment_card_connection.domain.entities

data class ShippingDetails(
    val address: Address,
    val regionId: Long,
    val city: String,
    val postalCode: String
)
