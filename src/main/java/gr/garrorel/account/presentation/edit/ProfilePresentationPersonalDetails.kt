/*
 * Holds display-ready personal fields, with birthDate and msisdn already formatted as text.
 */
package gr.garrorel.account.presentation.edit

data class ProfilePresentationPersonalDetails(
    val fullName: String,
    val name: String,
    val surname: String,
    val birthDate: String,
    val msisdn: String
)
