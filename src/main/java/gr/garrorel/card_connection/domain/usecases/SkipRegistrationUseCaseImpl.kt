/*
 * Records that the user skipped registration by storing a true flag through ProfileRepository.
 */
package gr.garrorel.card_connection.domain.usecases

import gr.garrorel.card_connection.domain.repositories.ProfileRepository

internal class SkipRegistrationUseCaseImpl(
    private val profileRepository: ProfileRepository
) : SkipRegistrationUseCase {
    override suspend operator fun invoke() {
        // Always writes true; this use case never clears the flag.
        profileRepository.setSkippedRegistration(true)
    }
}
