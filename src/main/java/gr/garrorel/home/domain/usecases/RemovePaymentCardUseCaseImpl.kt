/*
 * Looks the card up in a snapshot of the observed list, removes it through the repository, and may
 * then pick a new selection.
 */
package gr.garrorel.home.domain.usecases

import gr.garrorel.core.domain.usecases.SelectPaymentCardUseCase
import gr.garrorel.home.domain.repositories.CardRepository
import kotlinx.coroutines.flow.first

class RemovePaymentCardUseCaseImpl(
    private val selectPaymentCardUseCase: SelectPaymentCardUseCase,
    private val observePaymentCardsUseCase: ObservePaymentCardsUseCase,
    private val cardRepository: CardRepository
) : RemovePaymentCardUseCase {

    /**
     * Removing the default card makes the first remaining card the default.
     */
    override suspend operator fun invoke(token: String) {
        // An unknown token returns early with nothing removed.
        val paymentCard = observePaymentCardsUseCase().first().firstOrNull { it.token == token } ?: return
        cardRepository.removePaymentCard(paymentCard)
        if (paymentCard.selected) {
            // The list is read again after removal, and an empty list selects nothing.
            observePaymentCardsUseCase().first().firstOrNull()?.let { selectPaymentCardUseCase(it.token) }
        }
    }
}
