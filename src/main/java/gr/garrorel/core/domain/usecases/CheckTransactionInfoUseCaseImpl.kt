/*
 * Treats a transaction as valid for feedback when its fetched feedback details carry a non-null
 * transaction id.
 */
package gr.garrorel.core.domain.usecases

import gr.garrorel.core.domain.repositories.FeedbackTransactionsDetailsRepository

internal class CheckTransactionInfoUseCaseImpl(
	private val transactionsDetailsRepo: FeedbackTransactionsDetailsRepository,
) : CheckTransactionInfoUseCase {

	override suspend fun isTransactionValidForFeedback(transactionId: String): Boolean {
		// Any exception thrown by the fetch becomes false rather than propagating.
		return runCatching {
			transactionsDetailsRepo.fetchFeedbackDetailsTransactions(transactionId).transactionId != null
		}.getOrElse {
			false
		}
	}
}
