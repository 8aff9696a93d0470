/*
 * Throwable raised when required shipping fields are blank, carrying a default message.
 */
package gr.garrorel.payment_card_connection.domain.entities.errors

data class FillFormException(override val message: String = "All fields should be filled") :
    Throwable()
