/*
 * Looks up the loyalty card itself, then fetches that card's spin information from the repository.
 */
package gr.garrorel.wheel_of_fortune.domain.usecases

import gr.garrorel.core.data.local.cards.dao.CardsDao
import gr.garrorel.wheel_of_fortune.domain.entities.SpinInformation
import gr.garrorel.wheel_of_fortune.domain.repositories.SpinRepository

internal class GetSpinInformationUseCaseImpl(
    private val spinRepository: SpinRepository,
    private val cardsDao: CardsDao,
) : GetSpinInformationUseCase {
    override suspend operator fun invoke(): SpinInformation {
        // Only the first card the DAO returns is used. An empty result throws
        // IllegalArgumentException before any repository call.
        val card = cardsDao.fetchAll().firstOrNull()
            ?: throw IllegalArgumentException("No loyalty card found")

        return spinRepository.getSpinInformation(card.number)
    }
}
