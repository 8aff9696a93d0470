/*
 * Activation snapshot, and hasRequestDelete defaults to false when omitted.
 */
package gr.garrorel.core.domain.entities

data class Activation(
    val activationDate: Long,
    val isActivated: Boolean,
    val hasRequestDelete: Boolean = false
)
