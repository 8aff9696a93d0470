/*
 * Resolves feedback transactions by id from two repositories. getTransactionDetails reads from a
 * transaction list, filling it first only when it is empty. getDetailsTransaction goes straight to
 * the details repository.
 */
package gr.garrorel.home.domain.usecases

import gr.garrorel.core.domain.entities.entities.LoyaltyTransaction
import gr.garrorel.home.data.model.response.feedback.FeedbackTransactionsDetailsRepository
import gr.garrorel.home.data.model.response.feedback.FeedbackTransactionsRepository

class FeedbackTransactionDetailsUseCaseImpl(
    private val transactionsRepo: FeedbackTransactionsRepository,
    private val transactionsDetailsRepo: FeedbackTransactionsDetailsRepository
) : FeedbackTransactionDetailsUseCase {

    override suspend fun getTransactionDetails(transactionId: String): LoyaltyTransaction? {
        // The fetch runs only when hasTransactions() is false, so a filled list is reused. If a
        // fetch leaves it empty, the next call fetches again.
        if (!transactionsRepo.hasTransactions()) transactionsRepo.fetchFeedbackTransactions()
        return transactionsRepo.getTransactionDetails(transactionId)
    }

    /**
     * Nothing is checked first: every call goes straight to the details repository.
     */
    override suspend fun getDetailsTransaction(transactionId: String): LoyaltyTransaction? {
        return transactionsDetailsRepo.fetchFeedbackDetailsTransactions(transactionId)
    }
}
