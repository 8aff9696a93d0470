/*
 * Error type for a one-time password that is too short, with an overridable default message.
 */
package gr.garrorel.card_connection.domain.entities.errors

data class InvalidOtpException(
    override val message: String = "Otp length cannot be less than 4",
) : Throwable()
