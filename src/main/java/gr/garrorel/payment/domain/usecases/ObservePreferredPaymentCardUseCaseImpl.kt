/*
 * Streams the card chosen for the current transaction, falling back to the user's selected card.
 * When no transaction card is set, it copies the user's card into the repository instead of
 * emitting it. It emits null only when neither card exists.
 */
package gr.garrorel.payment.domain.usecases

import gr.garrorel.core.domain.entities.PaymentCard
import gr.garrorel.payment.domain.repositories.PaymentCardsRepository
import gr.garrorel.payment.domain.repositories.PaymentRepository
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combineTransform

internal class ObservePreferredPaymentCardUseCaseImpl(
    private val paymentRepository: PaymentRepository,
    private val paymentCardsRepository: PaymentCardsRepository
) : ObservePreferredPaymentCardUseCase {

    override operator fun invoke(): Flow<PaymentCard?> {
        val paymentTransactionCardFlow = paymentRepository.transactionSelectedPaymentCardStateFlow
        val userPaymentCardFlow = paymentCardsRepository.observeSelectedPaymentCard()

        return userPaymentCardFlow.combineTransform(paymentTransactionCardFlow) { userPaymentCard, paymentTransactionCard ->
            if (paymentTransactionCard != null) {
                emit(paymentTransactionCard)
            } else if (userPaymentCard == null) {
                emit(null)
            } else {
                // Nothing is emitted on this branch; the next emission depends on the transaction
                // card flow picking up the stored card.
                paymentRepository.setTransactionSelectedPaymentCard(userPaymentCard)
            }
        }
    }
}
