/*
 * Validates and saves edited profile details. The selected country chooses a dialling prefix. The
 * phone number has its spaces and that prefix removed and is validated for that country, and the
 * email is validated too. The latest profile is then copied with the new values, the prefix is put
 * back on the number, and the result is passed to the repository with the consent flag.
 */
package gr.garrorel.account.domain.usecases

import gr.garrorel.account.domain.repositories.ProfileRepository
import gr.garrorel.account.domain.repositories.UserPreferencesRepository
import gr.garrorel.core.domain.ProfileValidator
import gr.garrorel.core.domain.entities.errors.EmptyEmailException
import gr.garrorel.core.domain.entities.errors.EmptyMsisdnException
import gr.garrorel.core.domain.entities.errors.InvalidEmailException
import gr.garrorel.core.domain.entities.errors.InvalidMsisdnException
import kotlinx.coroutines.flow.first

class UpdateProfileUseCaseImpl(
    private val profileRepository: ProfileRepository,
    private val userPreferencesRepository: UserPreferencesRepository,
    private val profileValidator: ProfileValidator
) : UpdateProfileUseCase {

    @Throws(
        EmptyMsisdnException::class,
        InvalidMsisdnException::class,
        EmptyEmailException::class,
        InvalidEmailException::class
    )
    override suspend operator fun invoke(
        name: String,
        surname: String,
        msisdn: String,
        birthDate: Long,
        email: String,
        acceptedLoyaltyCommunications: Boolean
    ) {
        // Only "gr" and "cy" are handled; any other value throws IllegalArgumentException before
        // any validation or repository write.
        val country = userPreferencesRepository.getSelectedCountry()
        val countryCode: String
        // Strip spaces and the country prefix; the prefix is added back when saving
        val sanitizedMsisdn = when (country) {
            "gr" -> {
                countryCode = GREECE_MSISDN_PREFIX
                // Example: "30 691 234 5678" becomes "306912345678" and then "6912345678"; input
                // without the leading prefix is left as is.
                msisdn.replace(" ", "").removePrefix(GREECE_MSISDN_PREFIX)
            }
            "cy" -> {
                countryCode = CYPRUS_MSISDN_PREFIX
                msisdn.replace(" ", "").removePrefix(CYPRUS_MSISDN_PREFIX)
            }
            else -> throw IllegalArgumentException("Country code $country not found")
        }

        // If either validation throws, the profile is never read or updated.
        profileValidator.validateMsisdn(sanitizedMsisdn, country)

        profileValidator.validateEmail(email)

        // Only the first emitted profile is used; copy keeps every field not passed in, and the
        // stored msisdn regains its prefix, e.g. "30" + "6912345678" = "306912345678".
        profileRepository.observeProfile()
            .first()
            .let { profile ->
                val newProfile = profile.copy(
                    email = email,
                    personalDetails = profile.personalDetails.copy(
                        name = name,
                        surname = surname,
                        birthDate = birthDate,
                        msisdn = countryCode + sanitizedMsisdn
                    )
                )

                profileRepository.updateProfile(newProfile, acceptedLoyaltyCommunications)
            }
    }

    companion object {
        /**
         * These plain digits are matched against the start of the space-stripped input.
         */
        private const val GREECE_MSISDN_PREFIX = "30"
        private const val CYPRUS_MSISDN_PREFIX = "357"
    }

}
