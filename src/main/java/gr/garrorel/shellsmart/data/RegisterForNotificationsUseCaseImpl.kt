/*
 * Registers a push token in two steps: the token goes to the notifications service, which returns
 * an individual topic, and then that topic, the token and a tag built from the profile id are
 * registered together.
 */
package gr.garrorel.shellsmart.data

import gr.garrorel.shellsmart.domain.repositories.NotificationsRepository
import gr.garrorel.shellsmart.domain.repositories.ProfileRepository
import gr.garrorel.shellsmart.domain.usecases.RegisterForNotificationsUseCase

class RegisterForNotificationsUseCaseImpl(
	private val notificationsRepository: NotificationsRepository,
	private val profileRepository: ProfileRepository,
) : RegisterForNotificationsUseCase {

	override suspend fun invoke(token: String) {
		val individualTopic = notificationsRepository.sendTokenToService(token)
		val profile = profileRepository.getProfile()
		val myUin = profile.id
		// Users without a profile id are registered without a tag
		val tag = if (myUin != 0L) {
			// A profile id of 42 yields the tag UserID-42.
			TAG_PREFIX + myUin
		} else {
			""
		}
		notificationsRepository.registerToService(individualTopic, token, tag)
	}

	companion object {
		private const val TAG_PREFIX = "UserID-"
	}
}
