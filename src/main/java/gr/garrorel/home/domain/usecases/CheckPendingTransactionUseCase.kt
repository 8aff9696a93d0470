package gr.garrorel.home.domain.usecases

import gr.garrorel.core.domain.entities.PaymentTransaction

/**
 * Null when nothing is pending; the implementation reports a missing card by throwing
 * NoCardBindedException.
 */
interface CheckPendingTransactionUseCase {
    suspend operator fun invoke(): PaymentTransaction?
}
