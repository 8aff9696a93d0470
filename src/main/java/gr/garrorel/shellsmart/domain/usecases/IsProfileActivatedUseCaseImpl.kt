/*
 * Fetches the full Profile on every call and returns its activation.isActivated flag, keeping
 * nothing between calls.
 */
package gr.garrorel.shellsmart.domain.usecases

import gr.garrorel.shellsmart.domain.repositories.ProfileRepository

class IsProfileActivatedUseCaseImpl(
    private val profileRepository: ProfileRepository
) : IsProfileActivatedUseCase {
    override suspend operator fun invoke(): Boolean = profileRepository.getProfile().activation.isActivated
}
