/*
 * Passes straight through to the repository. Unlike the other use cases, it never reads the card
 * DAO.
 */
package gr.garrorel.wheel_of_fortune.domain.usecases

import gr.garrorel.wheel_of_fortune.domain.repositories.SpinRepository

internal class GetSpinTermsUseCaseImpl(
    private val spinRepository: SpinRepository,
) : GetSpinTermsUseCase {
    override suspend operator fun invoke(): String {
        return spinRepository.getSpinTerms()
    }
}
