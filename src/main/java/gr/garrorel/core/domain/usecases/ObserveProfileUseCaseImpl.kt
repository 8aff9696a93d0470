/*
 * Maps each emitted profile to null when every checked field still holds its default value, so
 * observers see null for an unfilled profile.
 */
package gr.garrorel.core.domain.usecases

import gr.garrorel.core.domain.entities.Profile
import gr.garrorel.core.domain.repositories.ProfileRepository
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

internal class ObserveProfileUseCaseImpl(private val profileRepository: ProfileRepository) :
	ObserveProfileUseCase {

	override operator fun invoke(): Flow<Profile?> =
		profileRepository.profileFlow
			.map { profile ->
				profile.takeIf {
					// One non-default field is enough to keep the profile; for example, id 5 with
					// empty strings elsewhere still emits it.
					it.email.isNotEmpty() || it.id != 0L || it.photoUrl.isNotEmpty() ||
							it.personalDetails.fullName.isNotEmpty() ||
							it.personalDetails.birthDate != 0L ||
							it.personalDetails.name.isNotEmpty() ||
							it.personalDetails.surname.isNotEmpty()
				}
			}
}
