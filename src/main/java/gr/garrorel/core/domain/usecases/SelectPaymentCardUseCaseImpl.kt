package gr.garrorel.core.domain.usecases

import gr.garrorel.core.domain.repositories.PaymentCardRepository
import kotlinx.coroutines.flow.first

/**
 * Makes the card with the given token the one selected card: it is marked and every other card
 * unmarked.
 */
internal class SelectPaymentCardUseCaseImpl(
    private val paymentCardRepository: PaymentCardRepository
) : SelectPaymentCardUseCase {

    override suspend operator fun invoke(token: String) {
        val paymentCards = paymentCardRepository.observePaymentCardList().first()
        paymentCardRepository.insertPaymentCards(
            paymentCards.map { it.copy(selected = it.token == token) }
        )
    }
}
