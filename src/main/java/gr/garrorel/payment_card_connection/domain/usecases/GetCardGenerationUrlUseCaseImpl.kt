/*
 * Builds a card generation URL by mapping the numeric card type to one of two repository lookups,
 * then prefixing the path with a base host. invoke fetches the path first and formats it second,
 * so an unrecognised type fails before any formatting.
 */
package gr.garrorel.payment_card_connection.domain.usecases

import gr.garrorel.payment_card_connection.domain.repositories.PaymentCardsRepository

internal class GetCardGenerationUrlUseCaseImpl(
    private val paymentCardsRepository: PaymentCardsRepository,
) : GetCardGenerationUrlUseCase {

    override suspend operator fun invoke(paymentCardType: Int): String? {
        val cardConnectionUrl = getCardConnectionUrlForPaymentType(paymentCardType)
        return getFormattedUrl(cardConnectionUrl)
    }

    private suspend fun getCardConnectionUrlForPaymentType(
        paymentCardType: Int
    ): String? {
        // Only 1 and 2 are accepted; for example, 3 throws IllegalArgumentException rather than
        // returning null.
        return when (paymentCardType) {
            1 -> paymentCardsRepository.getWinbankCardGenerationUrl()
            2 -> paymentCardsRepository.getCardLinkCardGenerationUrl()
            else -> throw IllegalArgumentException("No payment card type found with value $paymentCardType")
        }
    }

    private fun getFormattedUrl(
        cardConnectionUrl: String?
    ): String? {
        val uri = "https://api.example/MobileApi/".replace("/MobileApi/", "") //Url without MobileApi
        return uri + cardConnectionUrl
    }
}
