/*
 * Contract for finalizing the current transaction and reporting whether it succeeded.
 */
package gr.garrorel.payment.domain.usecases

interface FinalizeTransactionUseCase {
    suspend operator fun invoke(): Boolean
}
