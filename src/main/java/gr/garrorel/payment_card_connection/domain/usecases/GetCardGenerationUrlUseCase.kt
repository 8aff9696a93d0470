/*
 * Contract that turns a numeric payment card type into a card generation URL.
 */
package gr.garrorel.payment_card_connection.domain.usecases

interface GetCardGenerationUrlUseCase {
    suspend operator fun invoke(paymentCardType: Int): String?
}
