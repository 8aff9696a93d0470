/*
 * Shipping region whose toString gives its title, or an empty string when the id is -1.
 */
package gr.garrorel.payment_card_connection.domain.entities

data class ShippingRegion(
    val id: Long,
    val title: String
) {
    override fun toString(): String {
        return if (id == -1L) "" else title
    }
}
