package gr.garrorel.home.domain.usecases

import gr.garrorel.core.domain.entities.PaymentTransaction

/**
 * The return is non-null; the implementation reports a missing card by throwing
 * NoCardBindedException.
 */
interface CheckPendingTransactionUseCase {
    suspend operator fun invoke(): PaymentTransaction
}
