/*
 * Contract for building the transaction result, or null when unavailable.
 */
package gr.garrorel.payment.domain.usecases

import gr.garrorel.payment.domain.entities.TransactionResult

interface GetTransactionResultUseCase {
    suspend operator fun invoke(): TransactionResult?
}
