/*
 * Looks up a TermsResponse for a given terms key in one suspending call.
 */
package gr.garrorel.shellsmart.domain.repositories

import gr.garrorel.core.data.model.response.TermsResponse

interface DynamicTermsRepository {
    suspend fun fetchTerms(termsKey: String): TermsResponse
}
