package gr.garrorel.account.domain.usecases

import gr.garrorel.account.domain.entities.LoyaltyTransaction

interface GetLoyaltyTransactionsHistoryUseCase {
    /**
     * The loyalty transactions of the first stored card.
     */
    suspend operator fun invoke(): List<LoyaltyTransaction>
}
