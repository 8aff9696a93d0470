/*
 * Refreshes the shared pending-transaction state in three steps: one profile check, then a
 * repository lookup by id or for the latest one, then one emit of the outcome.
 */
package gr.garrorel.core.domain.usecases

import gr.garrorel.core.domain.PendingPaymentTransactionState
import gr.garrorel.core.domain.repositories.TransactionRepository
import kotlinx.coroutines.flow.first

internal class UpdatePendingTransactionStateUseCaseImpl(
	private val transactionRepository: TransactionRepository,
	private val observeProfileUseCase: ObserveProfileUseCase,
) : UpdatePendingTransactionStateUseCase {

	override suspend operator fun invoke(transactionId: String?) {
		// Without a stored profile there is no user and so no pending transaction.
		val pendingTransaction = when {
			observeProfileUseCase().first() == null -> null
			transactionId == null -> transactionRepository.getPendingPaymentTransaction()
			else -> transactionRepository.getPendingPaymentTransactionFromId(transactionId)
		}
		// Null is emitted as well, so observers receive null when there is no profile or no
		// pending transaction.
		PendingPaymentTransactionState.emit(pendingTransaction)
	}
}
