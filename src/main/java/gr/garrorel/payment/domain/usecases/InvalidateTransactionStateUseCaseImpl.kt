package gr.garrorel.payment.domain.usecases

import gr.garrorel.core.domain.PendingPaymentTransactionState
import gr.garrorel.core.domain.repositories.UserPreferencesRepository

class InvalidateTransactionStateUseCaseImpl(
    private val userPreferencesRepository: UserPreferencesRepository,
): InvalidateTransactionStateUseCase {

    /**
     * The pending state is cleared first, so a failing preference write leaves the ID set after
     * the pending transaction is gone.
     */
    override suspend operator fun invoke() {
        // Set Pending Payment Transaction flow to null
        PendingPaymentTransactionState.emit(null)
        // Clear in progress transaction ID.
        userPreferencesRepository.setInProgressTransactionId("")
    }
}
