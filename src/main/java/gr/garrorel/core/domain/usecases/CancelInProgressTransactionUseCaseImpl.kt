/*
 * Reads the in-progress transaction id from a single snapshot of user preferences, asks the
 * transaction repository to cancel it, then clears the stored id. An empty or blank id means there
 * is nothing to cancel.
 */
package gr.garrorel.core.domain.usecases

import gr.garrorel.common.extensions.isEmptyOrBlank
import gr.garrorel.core.domain.repositories.TransactionRepository
import gr.garrorel.core.domain.repositories.UserPreferencesRepository
import kotlinx.coroutines.flow.first

internal class CancelInProgressTransactionUseCaseImpl(
	private val userPreferencesRepository: UserPreferencesRepository,
	private val transactionRepository: TransactionRepository,
) : CancelInProgressTransactionUseCase {

	override suspend operator fun invoke() {
		val preferences = userPreferencesRepository.userPreferencesFlow.first()
		val inProgressTransactionId = preferences.inProgressTransactionId!!
		if (inProgressTransactionId.isEmptyOrBlank()) {
			return
		}
		transactionRepository.cancelInProgressTransaction(inProgressTransactionId)
		// Runs only after the cancel call returns, so an exception from the cancel leaves the id
		// stored.
		userPreferencesRepository.setInProgressTransactionId("")
	}
}
