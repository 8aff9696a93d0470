/*
 * Use-case contract that returns pending required terms information, or null.
 */
package gr.garrorel.shellsmart.domain.usecases

import gr.garrorel.shellsmart.data.terms.UpdatedTermsInfo

interface GetUserPendingRequiredTermsUseCase {
    suspend operator fun invoke(): UpdatedTermsInfo?
}
