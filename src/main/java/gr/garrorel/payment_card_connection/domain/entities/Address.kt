/*
 * Immutable pair of street name and street number, kept as unchecked strings.
 */
package gr.garrorel.payment_card_connection.domain.entities

data class Address(
    val streetNumber: String,
    val streetName: String
)
