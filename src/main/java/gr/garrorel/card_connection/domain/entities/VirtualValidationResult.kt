/*
 * Extends ValidationResult with virtual-flow outcomes, so an exhaustive when over ValidationResult
 * must also cover these cases.
 */
package gr.garrorel.card_connection.domain.entities

sealed class VirtualValidationResult : ValidationResult() {
    data class CardFound(val cardNumber: String) : VirtualValidationResult()

    data class PhoneNumberInUseError(val message: String?) : VirtualValidationResult()
}
