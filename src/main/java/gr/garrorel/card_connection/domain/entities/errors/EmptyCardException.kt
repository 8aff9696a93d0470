/*
 * Error type for an empty card number, carrying an overridable default message.
 */
package gr.garrorel.card_connection.domain.entities.errors

data class EmptyCardException(
    override val message: String = "Card number cannot be empty",
) : Throwable()
