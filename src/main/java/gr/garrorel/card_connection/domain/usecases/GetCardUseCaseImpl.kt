/*
 * Returns the first card that the loyalty repository lists.
 */
package gr.garrorel.card_connection.domain.usecases

import gr.garrorel.card_connection.domain.repositories.LoyaltyCardRepository

internal class GetCardUseCaseImpl(
    private val loyaltyCardRepository: LoyaltyCardRepository,
) : GetCardUseCase {
    /**
     * firstOrNull yields null on an empty list, so callers must handle having no card.
     */
    override suspend fun invoke() = loyaltyCardRepository.getCardList().firstOrNull()
}
