/*
 * Adapts the core module's transaction repository to the home module's interface by passing the
 * pending-transaction lookup through unchanged, including a null result when nothing is pending.
 */
package gr.garrorel.home.data

import gr.garrorel.core.domain.entities.PaymentTransaction
import gr.garrorel.home.domain.repositories.TransactionRepository
import gr.garrorel.core.domain.repositories.TransactionRepository as CoreTransactionRepository

class TransactionRepositoryImpl(
    private val transactionRepository: CoreTransactionRepository
) : TransactionRepository {

    override suspend fun getPendingPaymentTransaction(): PaymentTransaction? {
        return transactionRepository.getPendingPaymentTransaction()
    }
}
