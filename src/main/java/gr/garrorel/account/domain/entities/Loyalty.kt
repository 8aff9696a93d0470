/*
 * Holds a loyalty card number, its point balance and the communications consent flag.
 */
package gr.garrorel.account.domain.entities

data class Loyalty (
    val points: Long,
    val card: String,
    val communicationsAccepted: Boolean,
)
