/*
 * Details of one station: text fields for address and contact, and five lists that all use the
 * FuelStation type.
 */
package gr.garrorel.home.domain.entities

data class StationDetails(
    val title: String,
    val address: String,
    val postalCode: String,
    val phoneNumber: String,
    val city: String,
    val region: String,
    val fuels: List<FuelStation>,
    val services: List<FuelStation>,
    val loyaltyCards: List<FuelStation>,
    val creditCards: List<FuelStation>,
    val bankSchemes: List<FuelStation>,
)
