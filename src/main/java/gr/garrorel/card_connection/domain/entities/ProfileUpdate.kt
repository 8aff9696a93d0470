/*
 * Pairs whether the profile was updated with whether that update was seen.
 */
package gr.garrorel.card_connection.domain.entities

data class ProfileUpdate(val isUpdated: Boolean,
                         val seen: Boolean)
