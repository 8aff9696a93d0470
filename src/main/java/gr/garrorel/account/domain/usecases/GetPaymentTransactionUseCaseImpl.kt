/*
 * Looks up one payment by id through the repository.
 */
package gr.garrorel.account.domain.usecases

import gr.garrorel.account.domain.repositories.TransactionRepository

class GetPaymentTransactionUseCaseImpl(
    private val transactionRepository: TransactionRepository,
) : GetPaymentTransactionUseCase {

    /**
     * Returns the repository's result, and passes on its exceptions, unchanged.
     */
    override suspend operator fun invoke(transactionId: String) =
        transactionRepository.getPaymentTransaction(transactionId)
}
