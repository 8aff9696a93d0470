/*
 * A merchant's name and address, both held as non-null texts.
 */
package gr.garrorel.core.domain.entities.entities

data class Merchant(
    val name: String,
    val address: String
)
