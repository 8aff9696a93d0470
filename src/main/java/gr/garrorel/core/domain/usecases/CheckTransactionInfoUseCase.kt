/*
 * Contract for deciding whether a transaction id may receive feedback.
 */
package gr.garrorel.core.domain.usecases

interface CheckTransactionInfoUseCase {
	suspend fun isTransactionValidForFeedback(transactionId: String): Boolean
}
