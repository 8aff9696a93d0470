package gr.garrorel.account.domain.entities

/**
 * The station where a loyalty transaction took place.
 */
data class Merchant(
    val name: String,
    val address: String,
)
