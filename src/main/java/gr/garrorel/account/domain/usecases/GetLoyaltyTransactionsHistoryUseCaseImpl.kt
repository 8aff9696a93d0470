/*
 * Passes the loyalty history request straight to the repository.
 */
package gr.garrorel.account.domain.usecases

import gr.garrorel.account.domain.repositories.TransactionRepository

class GetLoyaltyTransactionsHistoryUseCaseImpl(
    private val transactionRepository: TransactionRepository,
) : GetLoyaltyTransactionsHistoryUseCase {

    /**
     * The list and any exception pass through unchanged.
     */
    override suspend operator fun invoke() = transactionRepository.getLoyaltyTransactionHistory()
}
