/*
 * Contract for fetching terms by code; unlike the other two use cases, it is a named method, not
 * invoke.
 */
package gr.garrorel.coupons.domain.usecases

import gr.garrorel.coupons.domain.entities.Terms

interface GetTermsUseCase {
    suspend fun getTerms(code: String): Terms
}
