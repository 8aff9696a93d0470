package gr.garrorel.account.domain.usecases

import gr.garrorel.core.domain.entities.PaymentTransaction

interface GetPaymentTransactionHistoryUseCase {
    /**
     * One page of payments, grouped by transaction date in the order the server sent them.
     *
     * @param index 1-based page index
     */
    suspend operator fun invoke(pageSize: Int, index: Int): Map<Long, List<PaymentTransaction>>
}
