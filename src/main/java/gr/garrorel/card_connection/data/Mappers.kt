/*
 * Turns a registration response into a ValidationResult by matching its numeric
 * validateResponseType. Codes 9 and 11 return VirtualValidationResult variants, which must
 * therefore fit the ValidationResult return type. Error-carrying results copy error.errorMessage,
 * which is null when error is absent.
 */
package gr.garrorel.card_connection.data

import gr.garrorel.card_connection.domain.entities.ValidationResult
import gr.garrorel.card_connection.domain.entities.VirtualValidationResult
import gr.garrorel.core.data.model.response.RegistrationResponse

/**
 * A null receiver yields a null type, so it lands in else and throws. For example, type 8 gives
 * CardAlreadyBinded with the message, while type 10 throws "Unknown response type: 10".
 */
fun RegistrationResponse?.toValidationResult(): ValidationResult {
    return when (this?.validateResponseType) {
        0L -> ValidationResult.ProvideOtp
        5L -> ValidationResult.InvalidDateOfBirth(message = this?.error?.errorMessage)
        3L -> ValidationResult.ProvideCardNumber
        2L -> ValidationResult.CardVerificationFailed
        7L -> ValidationResult.CommunicationError(message = this?.error?.errorMessage)
        1L -> ValidationResult.Error(message = this?.error?.errorMessage)
        8L -> ValidationResult.CardAlreadyBinded(message = this?.error?.errorMessage)
        // A null card number becomes an empty string.
        9L -> VirtualValidationResult.CardFound(cardNumber = this?.cardNumber
            ?: "")
        12L -> ValidationResult.RegistrationLocked(message = this?.error?.errorMessage)
        4L -> ValidationResult.InvalidCard(this?.error?.errorMessage)
        6L -> ValidationResult.InvalidOtp
        11L -> VirtualValidationResult.PhoneNumberInUseError(message = this?.error?.errorMessage)
        else -> throw IllegalArgumentException("Unknown response type: ${this?.validateResponseType}")
    }
}
