/*
 * Contract for initializing a transaction, with an optional redeem flag.
 */
package gr.garrorel.payment.domain.usecases

import gr.garrorel.payment.domain.entities.TransactionState

interface InitializeTransactionUseCase {
    suspend operator fun invoke(redeem: Boolean?): TransactionState
}
