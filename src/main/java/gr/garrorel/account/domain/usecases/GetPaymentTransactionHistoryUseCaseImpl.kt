/*
 * Groups one page of payments by transaction date.
 */
package gr.garrorel.account.domain.usecases

import gr.garrorel.account.domain.repositories.TransactionRepository

class GetPaymentTransactionHistoryUseCaseImpl(
    private val transactionRepository: TransactionRepository,
) : GetPaymentTransactionHistoryUseCase {

    /**
     * groupBy keeps first-seen date order: dates A, B, A give A to [1st, 3rd] and B to [2nd].
     */
    override suspend operator fun invoke(pageSize: Int, index: Int) =
        transactionRepository.getPaymentTransactionHistory(pageSize, index)
            .groupBy { it.transactionDate }
}
