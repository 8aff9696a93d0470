/*
 * Logs out by deleting all cards and payment cards, clearing the profile and resetting the session
 * to two empty strings. It then emits an Idle upgrade-card notification. Only the activation flag
 * is carried across the wipe.
 */
package gr.garrorel.core.domain.usecases

import gr.garrorel.core.domain.NotificationEvent
import gr.garrorel.core.domain.UpgradeCardFlow
import gr.garrorel.core.domain.entities.Session
import gr.garrorel.core.domain.entities.UpgradeCardEvent
import gr.garrorel.core.domain.repositories.CardsRepository
import gr.garrorel.core.domain.repositories.PaymentCardRepository
import gr.garrorel.core.domain.repositories.ProfileRepository
import gr.garrorel.core.domain.repositories.SessionRepository
import kotlinx.coroutines.flow.first

internal class LogoutUseCaseImpl(
	private val profileRepository: ProfileRepository,
	private val cardsRepository: CardsRepository,
	private val paymentCardsRepository: PaymentCardRepository,
	private val sessionRepository: SessionRepository,
	private val upgradeCardFlow: UpgradeCardFlow,
) : LogoutUseCase {

	override suspend operator fun invoke() {
		// Read before clear() runs, so that setActivated below can write back the value from
		// before logout.
		val isActivated = profileRepository.profileFlow.first().activation.isActivated
		cardsRepository.deleteAll()
		paymentCardsRepository.deleteAll()
		profileRepository.clear()
		profileRepository.setActivated(isActivated)
		sessionRepository.setSession(Session("", ""))
		// Sends the upgrade-card flow back to Idle, so observers do not keep a pending event after
		// logout.
		upgradeCardFlow.emit(NotificationEvent(upgradeCardEvent = UpgradeCardEvent.Idle))
	}
}
