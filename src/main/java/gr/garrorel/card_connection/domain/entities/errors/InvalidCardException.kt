/*
 * Error type for a card number that is too short, with an overridable default message.
 */
package gr.garrorel.card_connection.domain.entities.errors

data class InvalidCardException(
    override val message: String = "Card length cannot be less than 17",
) : Throwable()
