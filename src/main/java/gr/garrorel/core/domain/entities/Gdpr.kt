/*
 * Three consent flags kept together as one immutable value.
 */
package gr.garrorel.core.domain.entities

data class Gdpr(
    val loyaltyCommunications: Boolean,
    val terms: Boolean,
    val informationProcessing: Boolean
)
