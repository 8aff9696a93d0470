/*
 * Returns the terms for a code by forwarding it to the repository's getTerms, with nothing added
 * or changed on the way.
 */
package gr.garrorel.coupons.domain.usecases

import gr.garrorel.coupons.domain.entities.Terms
import gr.garrorel.coupons.domain.repositories.CouponRepository

class GetTermsUseCaseImpl(private val couponRepository: CouponRepository) : GetTermsUseCase {
    override suspend fun getTerms(code: String): Terms {
        return couponRepository.getTerms(code)
    }
}
