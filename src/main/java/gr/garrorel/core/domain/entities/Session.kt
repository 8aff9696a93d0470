/*
 * Pairs a token string with an msisdn; two sessions are equal only when both match.
 */
package gr.garrorel.core.domain.entities

data class Session(
    val token: String,
    val msisdn: String
)
