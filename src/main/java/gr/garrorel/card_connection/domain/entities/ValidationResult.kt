/*
 * Lists the outcomes a card-connection validation can report. Fixed states are singleton objects,
 * and each failure that may carry detail is a data class with an optional message.
 */
package gr.garrorel.card_connection.domain.entities

sealed class ValidationResult {
    object ProvideCardNumber : ValidationResult()


    object ProvideOtp: ValidationResult()

    object InvalidOtp: ValidationResult()

    object ValidOtp: ValidationResult()

    object CardVerificationFailed: ValidationResult()

    /**
     * Each message-bearing case takes a nullable String, so code reading it must allow for null.
     */
    data class InvalidCard(val message: String?) : ValidationResult()

    data class RegistrationLocked(val message: String?) : ValidationResult()

    data class Error(val message: String?) : ValidationResult()

    data class CommunicationError(val message: String?) : ValidationResult()

    data class CardAlreadyBinded(val message: String?) : ValidationResult()

    data class InvalidDateOfBirth(val message: String?) : ValidationResult()
}
