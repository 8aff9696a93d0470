/*
 * Throwable raised when a postal code is not exactly five characters long.
 */
package gr.garrorel.payment_card_connection.domain.entities.errors

data class PostalCodeException(
    override val message: String = "Postal code should have minimum and maximum of 5 characters"
) :
    Throwable()
