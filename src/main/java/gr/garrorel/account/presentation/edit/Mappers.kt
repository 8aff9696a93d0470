/*
 * Turns a nullable domain Profile into the edit screen's ProfilePresentation. It strips a country
 * calling code from the phone number and formats the birth date as dd/MM/yyyy text.
 */
package gr.garrorel.account.presentation.edit

import gr.garrorel.core.domain.entities.Profile
import gr.garrorel.core.framework.DateFormatter

/**
 * A null receiver returns null. For "gr", a msisdn of 306912345678 becomes 6912345678, and
 * removePrefix leaves a number without that prefix unchanged. Countries other than "gr" and "cy"
 * keep the stored number.
 */
fun Profile?.toProfilePresentation(userCountry: String): ProfilePresentation? {
    return this?.let { profile ->
        val msisdn = when (userCountry) {
            "gr" -> profile.personalDetails.msisdn.removePrefix("30")
            "cy" -> profile.personalDetails.msisdn.removePrefix("357")
            else -> profile.personalDetails.msisdn
        }

        val birthDate = DateFormatter.format(profile.personalDetails.birthDate, "dd/MM/yyyy")

        ProfilePresentation(
            email = profile.email,
            hasRequestDelete = profile.activation.hasRequestDelete,
            personalDetails = ProfilePresentationPersonalDetails(
                fullName = profile.personalDetails.fullName,
                name = profile.personalDetails.name,
                surname = profile.personalDetails.surname,
                birthDate = birthDate,
                msisdn = msisdn
            )
        )
    }
}
