/*
 * Fetches loyalty info for the pending transaction and the card selected for it by passing both to
 * PaymentRepository.getLoyaltyInfo. The first value of each flow is used.
 */
package gr.garrorel.payment.domain.usecases

import gr.garrorel.core.domain.PendingPaymentTransactionState
import gr.garrorel.core.domain.entities.NoPreferredPaymentCardSelected
import gr.garrorel.core.domain.entities.PaymentCard
import gr.garrorel.payment.domain.entities.LoyaltyInfo
import gr.garrorel.payment.domain.repositories.PaymentRepository
import kotlinx.coroutines.flow.first

internal class GetLoyaltyInfoUseCaseImpl(
    private val paymentRepository: PaymentRepository
) : GetLoyaltyInfoUseCase {
    /**
     * This narrows the interface's nullable return to non-null. The id is read before the card.
     */
    override suspend operator fun invoke(): LoyaltyInfo {
        val pendingTransactionId = getTransactionId()
        val paymentCard = getSelectedTransactionCard()

        return paymentRepository.getLoyaltyInfo(
            pendingTransactionId,
            paymentCard
        )
    }

    /**
     * A null pending transaction gives an empty id rather than an error.
     */
    private suspend fun getTransactionId(): String =
        PendingPaymentTransactionState
            .asFlow()
            .first()
            ?.id ?: ""

    /**
     * Unlike the id, a null card is not defaulted; it throws NoPreferredPaymentCardSelected to the
     * caller.
     */
    private suspend fun getSelectedTransactionCard(): PaymentCard =
        paymentRepository
            .transactionSelectedPaymentCardStateFlow
            .first() ?: throw NoPreferredPaymentCardSelected()
}
