/*
 * Bundles a user's account data into one immutable value, nesting personal details alongside
 * activation, loyalty and configuration objects.
 */
package gr.garrorel.core.domain.entities

data class Profile(
    val id: Long,
    val email: String,
    val photoUrl: String,
    val totalPoints: Long,
    val activation: Activation,
    val personalDetails: PersonalDetails,
    val loyalty: Loyalty,
    val configuration: Configuration,
    val hasUnconfirmedTerms: Boolean
)
