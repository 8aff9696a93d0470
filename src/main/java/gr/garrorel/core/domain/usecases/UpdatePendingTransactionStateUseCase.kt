package gr.garrorel.core.domain.usecases

/**
 * Fetches the user's pending pump transaction (the one with this id, or the latest one when the
 * id is null) and publishes it in PendingPaymentTransactionState.
 */
interface UpdatePendingTransactionStateUseCase {
	suspend operator fun invoke(transactionId: String?)
}
