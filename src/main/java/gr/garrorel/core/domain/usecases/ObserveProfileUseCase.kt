package gr.garrorel.core.domain.usecases

import gr.garrorel.core.domain.entities.Profile
import kotlinx.coroutines.flow.Flow

/**
 * Use case for observing the user's profile.
 */
interface ObserveProfileUseCase {

	/**
	 * Observes the user's profile.
	 *
	 * If the stored profile is empty, this emits null.
	 */
	operator fun invoke(): Flow<Profile?>
}
