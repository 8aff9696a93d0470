/*
 * Finds the pending payment transaction, but only for a user with at least one card. It reads the
 * card list, throws NoCardBindedException if it is empty, then asks TransactionRepository for the
 * pending transaction, publishes it to PendingPaymentTransactionState and returns it.
 */
package gr.garrorel.home.domain.usecases

import gr.garrorel.core.domain.PendingPaymentTransactionState
import gr.garrorel.core.domain.entities.PaymentTransaction
import gr.garrorel.home.domain.entities.error.NoCardBindedException
import gr.garrorel.home.domain.repositories.CardRepository
import gr.garrorel.home.domain.repositories.TransactionRepository
import kotlinx.coroutines.flow.first

class CheckPendingTransactionUseCaseImpl(
    private val cardRepository: CardRepository,
    private val transactionRepository: TransactionRepository,
) : CheckPendingTransactionUseCase {
    override suspend operator fun invoke(): PaymentTransaction? {
        // first() suspends until the flow emits one list; firstOrNull() gives null for an empty
        // list, and that null selects the throwing branch.
        val firstCard = cardRepository.observeCardList().first().firstOrNull()
        if (firstCard == null) {
            throw NoCardBindedException()
        } else {
            val pending = transactionRepository.getPendingPaymentTransaction()
            // Publishes the result even when it is null, so the shared state also receives the
            // case with nothing pending.
            PendingPaymentTransactionState.emit(pending)
            return pending
        }
    }
}
