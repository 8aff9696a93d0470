/*
 * Error type for an empty one-time password, carrying an overridable default message.
 */
package gr.garrorel.card_connection.domain.entities.errors

data class EmptyOtpException(
    override val message: String = "Otp cannot be empty",
) : Throwable()
