/*
 * Calls TermsRepository.getUserPendingRequiredTerms directly, so its nullable UpdatedTermsInfo
 * result reaches the caller unchanged and nothing is cached here.
 */
package gr.garrorel.shellsmart.domain.usecases

import gr.garrorel.shellsmart.data.terms.TermsRepository

class GetUserPendingRequiredTermsUseCaseImpl(
    private val termsRepository: TermsRepository
) : GetUserPendingRequiredTermsUseCase {
    override suspend operator fun invoke() = termsRepository.getUserPendingRequiredTerms()
}
