/*
 * Builds a TransactionResult from the pending transaction's receipt number and amount plus the
 * card selected for it, reading each flow once.
 */
package gr.garrorel.payment.domain.usecases

import gr.garrorel.core.domain.PendingPaymentTransactionState
import gr.garrorel.core.domain.entities.PaymentTransaction
import gr.garrorel.payment.domain.entities.TransactionResult
import gr.garrorel.payment.domain.repositories.PaymentRepository
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.firstOrNull

internal class GetTransactionResultUseCaseImpl(
    private val paymentRepository: PaymentRepository
) : GetTransactionResultUseCase {
    override suspend operator fun invoke(): TransactionResult? {
        val card = paymentRepository.transactionSelectedPaymentCardStateFlow.first()
        // firstOrNull also gives null if the flow completes without emitting.
        val transaction: PaymentTransaction? = PendingPaymentTransactionState.asFlow().firstOrNull()

        // A missing card or transaction returns null instead of throwing, unlike the finalize and
        // loyalty use cases.
        return if (card == null || transaction == null) {
            null
        } else {
            TransactionResult(
                transaction.receiptNumber,
                card,
                transaction.amount
            )
        }
    }
}
