/*
 * Passes the terms key unchanged to DynamicTermsRepository.fetchTerms and returns its
 * TermsResponse, with no caching or error handling of its own.
 */
package gr.garrorel.shellsmart.domain.usecases

import gr.garrorel.shellsmart.domain.repositories.DynamicTermsRepository

class FetchTermsUseCaseImpl(
    private val dynamicTermsRepos: DynamicTermsRepository
) : FetchTermsUseCase {
    override suspend operator fun invoke(termsKey: String) = dynamicTermsRepos.fetchTerms(termsKey)
}
