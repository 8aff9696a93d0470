/*
 * Streams the stored payment cards with one card marked selected. Whenever the card list or the
 * transaction's chosen card changes, it reads the user's selected card once and prefers the
 * transaction card over it. It then rewrites each card's selected flag by matching tokens.
 */
package gr.garrorel.payment.domain.usecases

import gr.garrorel.core.domain.entities.PaymentCard
import gr.garrorel.payment.domain.repositories.PaymentCardsRepository
import gr.garrorel.payment.domain.repositories.PaymentRepository
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combineTransform
import kotlinx.coroutines.flow.first

internal class ObservePaymentCardsUseCaseImpl(
    private val paymentCardsRepository: PaymentCardsRepository,
    private val paymentRepository: PaymentRepository
) : ObservePaymentCardsUseCase {

    override operator fun invoke(): Flow<List<PaymentCard>> {
        val paymentTransactionCardFlow = paymentRepository.transactionSelectedPaymentCardStateFlow
        val paymentCardsFlow = paymentCardsRepository.observePaymentCards()

        return paymentCardsFlow.combineTransform(paymentTransactionCardFlow) { paymentCards, paymentTransactionCard ->
            val selectedCard = paymentCardsRepository.observeSelectedPaymentCard().first()
            val currentCard = paymentTransactionCard ?: selectedCard
            // With neither a transaction card nor a user-selected card, the stored cards are
            // emitted as they are, none of them selected.
            if (currentCard == null) {
                emit(paymentCards)
            } else {
                emit(getPaymentCardsWithSelection(currentCard, paymentCards))
            }
        }
    }

    /**
     * Sorting uses the incoming selected flags, before they are rewritten, so previously selected
     * cards come first; e.g. cards A(selected), B with transaction card B yield [A(false),
     * B(true)].
     */
    private fun getPaymentCardsWithSelection(
        paymentTransactionCard: PaymentCard,
        paymentCards: List<PaymentCard>
    ): List<PaymentCard> = paymentCards
        .sortedByDescending { it.selected }
        .map { card ->
            card.copy(
                selected = card.token == paymentTransactionCard.token
            )
        }
}
