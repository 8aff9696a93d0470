/*
 * Passes the Gdpr value straight to the authentication repository's updateTerms with no checks, so
 * any exception thrown there reaches the caller.
 */
package gr.garrorel.home.domain.usecases

import gr.garrorel.core.domain.entities.Gdpr
import gr.garrorel.home.domain.repositories.AuthenticationRepository

class UpdateTermsUseCaseImpl(
    private val authenticationRepository: AuthenticationRepository
) : UpdateTermsUseCase {

    override suspend operator fun invoke(gdpr: Gdpr) {
        authenticationRepository.updateTerms(gdpr)
    }

}
