/*
 * Contract for sending validation requests, each paired with GDPR consent and returning a
 * ValidationResult. Each method takes one concrete variant, so a caller such as
 * ValidateUseCaseImpl picks the method by the variant it holds.
 */
package gr.garrorel.card_connection.domain.repositories

import gr.garrorel.card_connection.domain.entities.Validation
import gr.garrorel.card_connection.domain.entities.ValidationResult
import gr.garrorel.card_connection.domain.entities.VirtualValidation
import gr.garrorel.core.domain.entities.Gdpr

interface ValidationRepository {
    suspend fun validateViaCard(
        gdpr: Gdpr,
        cardValidation: Validation.Card,
    ): ValidationResult

    suspend fun validateViaMsisdn(
        gdpr: Gdpr,
        msisdnValidation: Validation.Msisdn,
    ): ValidationResult

    suspend fun virtualValidationCard(
        gdpr: Gdpr,
        cardValidation: VirtualValidation.Card,
    ): ValidationResult

    suspend fun virtualValidationPersonalDetails(
        gdpr: Gdpr,
        personalDetailsValidation: VirtualValidation.PersonalDetails,
    ): ValidationResult

    /**
     * Takes the Otp variant of Validation; ValidateUseCaseImpl passes it with the msisdn already
     * carrying the country prefix.
     */
    suspend fun validateViaActivationCode(
        gdpr: Gdpr,
        validation: Validation.Otp,
    ): ValidationResult
}
