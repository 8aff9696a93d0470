/*
 * Immutable person record; fullName is stored as given, never derived from name and surname.
 */
package gr.garrorel.core.domain.entities

data class PersonalDetails(
    val fullName: String,
    val name: String,
    val surname: String,
    val birthDate: Long,
    val msisdn: String

)
