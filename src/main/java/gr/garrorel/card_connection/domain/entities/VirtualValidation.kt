/*
 * Holds the inputs for virtual card validation. Card bundles a PersonalDetails value with the card
 * string.
 */
package gr.garrorel.card_connection.domain.entities

sealed class VirtualValidation {
    data class Card(
        val personalDetails: PersonalDetails,
        val card: String
    ) : VirtualValidation()

    data class PersonalDetails(
        val msisdn: String,
        val email: String,
        val birthDate: String,
        val name: String,
        val surname: String
    ) : VirtualValidation()
}
