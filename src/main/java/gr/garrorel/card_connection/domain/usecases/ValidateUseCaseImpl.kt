/*
 * Puts a phone number into international form and sends the matching validation request. It takes
 * the local msisdn from whichever Validation variant arrives, prefixes it with the dialling code
 * for the selected country, and runs InputValidator on the unprefixed input. It then copies the
 * variant with the prefixed number and calls the matching ValidationRepository method. An
 * unsupported country throws before any input check or repository call.
 */
package gr.garrorel.card_connection.domain.usecases

import gr.garrorel.card_connection.domain.InputValidator
import gr.garrorel.card_connection.domain.entities.Validation
import gr.garrorel.card_connection.domain.entities.ValidationResult
import gr.garrorel.card_connection.domain.repositories.UserPreferencesRepository
import gr.garrorel.card_connection.domain.repositories.ValidationRepository
import gr.garrorel.core.domain.entities.Gdpr

internal class ValidateUseCaseImpl(
    private val validationRepository: ValidationRepository,
    private val userPreferencesRepository: UserPreferencesRepository,
    private val inputValidator: InputValidator,
) : ValidateUseCase {
    override suspend fun invoke(
        gdpr: Gdpr,
        validation: Validation,
    ): ValidationResult {
        // Card keeps its number inside a nested msisdn object, while Msisdn and Otp hold it
        // directly.
        val msisdn =
            when (validation) {
                is Validation.Card -> validation.msisdn.msisdn
                is Validation.Msisdn -> validation.msisdn
                is Validation.Otp -> validation.msisdn
            }
        val countryCode = userPreferencesRepository.getSelectedCountry()
        // The prefix is joined with no plus sign, e.g. "gr" with 6900000000 gives 306900000000;
        // any other code throws IllegalArgumentException.
        val internationalMsisdn =
            when (countryCode) {
                "gr" -> "$GREECE_MSISDN_PREFIX$msisdn"
                "cy" -> "$CYPRUS_MSISDN_PREFIX$msisdn"
                else -> throw IllegalArgumentException("Country code $countryCode not found")
            }

        return when (validation) {
            is Validation.Card -> {
                // Checks run on the original local number, not the prefixed one, and Card is
                // checked without the country code.
                inputValidator(validation)
                // Only the nested msisdn field changes; copy keeps the other fields of that
                // object.
                val cardValidation =
                    validation.copy(
                        msisdn =
                            validation.msisdn.copy(
                                msisdn = internationalMsisdn,
                            ),
                    )
                validationRepository.validateViaCard(gdpr, cardValidation)
            }

            is Validation.Msisdn -> {
                inputValidator(validation, countryCode)
                val msisdnValidation = validation.copy(msisdn = internationalMsisdn)
                validationRepository.validateViaMsisdn(gdpr, msisdnValidation)
            }

            is Validation.Otp -> {
                inputValidator(validation, countryCode)
                val otpValidation = validation.copy(msisdn = internationalMsisdn)
                validationRepository.validateViaActivationCode(gdpr, otpValidation)
            }
        }
    }

    private companion object {
        const val GREECE_MSISDN_PREFIX = "30"
        const val CYPRUS_MSISDN_PREFIX = "357"
    }
}
