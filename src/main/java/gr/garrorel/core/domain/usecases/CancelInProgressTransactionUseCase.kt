/*
 * Contract for cancelling the transaction currently recorded as in progress.
 */
package gr.garrorel.core.domain.usecases

interface CancelInProgressTransactionUseCase {
	suspend operator fun invoke()
}
