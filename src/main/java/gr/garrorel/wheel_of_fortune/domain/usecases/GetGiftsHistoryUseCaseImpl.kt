/*
 * Looks up the loyalty card itself, then asks the repository for that card's gift history.
 */
package gr.garrorel.wheel_of_fortune.domain.usecases

import gr.garrorel.core.data.local.cards.dao.CardsDao
import gr.garrorel.wheel_of_fortune.domain.entities.GiftDetails
import gr.garrorel.wheel_of_fortune.domain.repositories.SpinRepository

internal class GetGiftsHistoryUseCaseImpl(
    private val spinRepository: SpinRepository,
    private val cardsDao: CardsDao,
) : GetGiftsHistoryUseCase {
    override suspend operator fun invoke(): List<GiftDetails> {
        // Only the first card the DAO returns is used. With no cards stored, this throws
        // IllegalArgumentException and sends no repository request.
        val card = cardsDao.fetchAll().firstOrNull()
            ?: throw IllegalArgumentException("No loyalty card found")

        return spinRepository.getGiftsHistory(card.number)
    }
}
