package gr.garrorel.payment.domain.usecases

/**
 * Invalidates Pending Payment Transaction, setting it to null, and clears the in progress transaction ID.
 */
interface InvalidateTransactionStateUseCase {
    /**
     * Clears the in-progress ID that InitializeTransactionUseCaseImpl stores.
     */
    suspend operator fun invoke()
}
