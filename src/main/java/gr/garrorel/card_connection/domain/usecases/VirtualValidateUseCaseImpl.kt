/*
 * Turns the user's selected country into a dialling prefix, checks the virtual validation input,
 * and passes it to the validation repository with that prefix put in front of the msisdn. The
 * repository is called only after the country lookup and the input checks all finish without
 * throwing. A Card input is checked twice, first as a whole and then its personal details against
 * the country code. A PersonalDetails input is checked once, with the country code.
 */
package gr.garrorel.card_connection.domain.usecases

import gr.garrorel.card_connection.domain.InputValidator
import gr.garrorel.card_connection.domain.entities.ValidationResult
import gr.garrorel.card_connection.domain.entities.VirtualValidation
import gr.garrorel.card_connection.domain.repositories.UserPreferencesRepository
import gr.garrorel.card_connection.domain.repositories.ValidationRepository
import gr.garrorel.core.domain.entities.Gdpr

internal class VirtualValidateUseCaseImpl(
    private val validationRepository: ValidationRepository,
    private val userPreferencesRepository: UserPreferencesRepository,
    private val inputValidator: InputValidator
) : VirtualValidateUseCase {

    override suspend fun invoke(
        gdpr: Gdpr,
        virtualValidation: VirtualValidation
    ): ValidationResult {
        val countryCode = userPreferencesRepository.getSelectedCountry()

        // Only "cy" and "gr" are known. Any other value, including an empty one, throws before any
        // input check or repository call.
        val cyDefaultCountryCode = when (countryCode) {
            "cy" -> CYPRUS_MSISDN_PREFIX
            "gr" -> GREECE_MSISDN_PREFIX
            else -> throw IllegalArgumentException("Country code $countryCode not found")
        }

        return when (virtualValidation) {
            is VirtualValidation.Card -> {

                // The prefix is joined in front of the number with no plus sign or separator. For
                // example, with "cy" and msisdn "99123456" the result is "35799123456". The checks
                // below still see the number without the prefix.
                val inputMsisdn = cyDefaultCountryCode + virtualValidation.personalDetails.msisdn
                inputValidator(virtualValidation)
                inputValidator(virtualValidation.personalDetails, countryCode)

                validationRepository.virtualValidationCard(
                    gdpr,
                    virtualValidation.copy(
                        personalDetails = virtualValidation.personalDetails.copy(
                            msisdn = inputMsisdn
                        )
                    )
                )
            }
            is VirtualValidation.PersonalDetails -> {

                val inputMsisdn = cyDefaultCountryCode + virtualValidation.msisdn
                inputValidator(virtualValidation, countryCode)

                validationRepository.virtualValidationPersonalDetails(
                    gdpr,
                    virtualValidation.copy(
                        msisdn = inputMsisdn
                    )
                )
            }
        }
    }

    companion object {
        private const val CYPRUS_MSISDN_PREFIX = "357"
        private const val GREECE_MSISDN_PREFIX = "30"
    }
}
