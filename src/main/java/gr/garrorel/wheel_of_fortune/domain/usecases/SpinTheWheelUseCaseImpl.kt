/*
 * Spins the wheel for the first stored loyalty card through the repository. It also maps the
 * result-seen flag onto the repository's pending flag, so setResultSeen and getResultStatus act on
 * the same stored value.
 */
package gr.garrorel.wheel_of_fortune.domain.usecases

import gr.garrorel.core.data.local.cards.dao.CardsDao
import gr.garrorel.wheel_of_fortune.domain.entities.GiftDetails
import gr.garrorel.wheel_of_fortune.domain.repositories.SpinRepository

internal class SpinTheWheelUseCaseImpl(
    private val spinRepository: SpinRepository,
    private val cardsDao: CardsDao,
) : SpinTheWheelUseCase {
    override suspend operator fun invoke(): GiftDetails {
        // With no cards stored, this throws IllegalArgumentException and sends no spin request.
        val card = cardsDao.fetchAll().firstOrNull()
            ?: throw IllegalArgumentException("No loyalty card found")

        return spinRepository.spinTheWheel(card.number)
    }

    override suspend fun setResultSeen(seen: Boolean) = spinRepository.setPending(seen)

    override suspend fun getResultStatus(): Boolean = spinRepository.getPending()
}
