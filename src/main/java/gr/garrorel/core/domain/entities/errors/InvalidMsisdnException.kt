/*
 * Error value for an invalid phone number, compared by message.
 */
package gr.garrorel.core.domain.entities.errors

data class InvalidMsisdnException(
    override val message: String = "Invalid phone number"
) : Throwable()
