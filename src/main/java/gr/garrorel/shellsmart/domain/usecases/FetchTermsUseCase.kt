/*
 * Use-case contract: invoke with a terms key to get a TermsResponse.
 */
package gr.garrorel.shellsmart.domain.usecases

import gr.garrorel.core.data.model.response.TermsResponse

interface FetchTermsUseCase {
    suspend operator fun invoke(termsKey: String): TermsResponse
}
