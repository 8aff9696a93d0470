package gr.garrorel.payment_card_connection.domain.usecases

import gr.garrorel.core.domain.entities.PaymentCard
import gr.garrorel.payment_card_connection.domain.repositories.PaymentCardsRepository

internal class SavePaymentCardUseCaseImpl(
    private val paymentCardsRepository: PaymentCardsRepository
) : SavePaymentCardUseCase {

    override suspend operator fun invoke(paymentCard: PaymentCard) {
        // Saved cards are read before the insert, so the incoming card is never counted among
        // them.
        val savedPaymentCards = paymentCardsRepository.getSavedPaymentCards()
        // selected is true when nothing is saved yet or a card with the same token exists;
        // otherwise false.
        val cardFromRepository = paymentCard.copy(
            selected =
            savedPaymentCards.isNullOrEmpty() || existsInSavedPaymentCards(savedPaymentCards, paymentCard)
        )
        paymentCardsRepository.insertPaymentCard(cardFromRepository)
    }

    /**
     * Checks whether a card with the same token is already saved.
     */
    private fun existsInSavedPaymentCards(
        savedPaymentCards: List<PaymentCard>,
        paymentCard: PaymentCard
    ): Boolean {
        return savedPaymentCards.any {
            it.token == paymentCard.token
        }
    }

}
