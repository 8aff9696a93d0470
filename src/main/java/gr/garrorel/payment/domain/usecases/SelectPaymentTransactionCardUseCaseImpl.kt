/*
 * Changes the card selected for the current transaction, chosen by token, and logs an analytics
 * event for it. invoke finds the card in the first emitted card list and reads the currently
 * selected card. It logs by comparing the two, then stores the new card. An unknown token yields
 * null, which is then stored as the selection.
 */
package gr.garrorel.payment.domain.usecases

import gr.garrorel.core.domain.entities.PaymentCard
import gr.garrorel.core.presentation.toLogNameResource
import gr.garrorel.payment.R
import gr.garrorel.payment.domain.repositories.PaymentCardsRepository
import gr.garrorel.payment.domain.repositories.PaymentRepository
import gr.garrorel.shellsmart.domain.EventLogger

import kotlinx.coroutines.flow.first

class SelectPaymentTransactionCardUseCaseImpl(
    private val paymentRepository: PaymentRepository,
    private val paymentCardsRepository: PaymentCardsRepository,
    private val firebaseEventLogger: EventLogger
) : SelectPaymentTransactionCardUseCase {

    override suspend operator fun invoke(cardToken: String) {
        // The old card must be read before the set below, or the comparison would see the new
        // card.
        val selectedPaymentCard = getSelectedPaymentTransactionCard(cardToken)
        val oldPaymentCard =
            paymentRepository.transactionSelectedPaymentCardStateFlow
                .first()
        logCardToFirebase(oldPaymentCard, selectedPaymentCard)

        paymentRepository.setTransactionSelectedPaymentCard(paymentCard = selectedPaymentCard)
    }

    /**
     * Returns null if no card has this token; if several match, the first in the list wins.
     */
    private suspend fun getSelectedPaymentTransactionCard(cardToken: String): PaymentCard? {
        val cardsState = paymentCardsRepository.observePaymentCards().first()
        return cardsState.find { it.token == cardToken }
    }

    private fun logCardToFirebase(
        oldPaymentCard: PaymentCard?,
        paymentCard: PaymentCard?,
    ) {
        // Reselecting the same non-null card logs a skip event; two nulls fall through to the else
        // branch.
        if (oldPaymentCard == paymentCard && paymentCard != null) {
            firebaseEventLogger.logEvent(
                R.string.payment_confirmation_log_action_category_payment,
                R.string.payment_card_selection_log_action_name_change_card_skip
            )
        } else {
            // A resource id of 0 counts as no brand name, so nothing is logged in that case.
            val logActionBrandString =
                paymentCard?.domain.toLogNameResource()
            if (logActionBrandString != 0) {
                firebaseEventLogger.logEvent(
                    R.string.payment_confirmation_log_action_category_payment,
                    R.string.payment_card_selection_log_action_name_change_card,
                    logActionBrandString
                )
            }
        }
    }
}
