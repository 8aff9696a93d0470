/*
 * Gets one coupon by passing the code straight to the repository, with no caching or mapping, so
 * any exception the repository throws reaches the caller unchanged.
 */
package gr.garrorel.coupons.domain.usecases

import gr.garrorel.coupons.domain.entities.Coupon
import gr.garrorel.coupons.domain.repositories.CouponRepository

class GetCouponUseCaseImpl(private val couponRepository: CouponRepository) : GetCouponUseCase {
    override suspend operator fun invoke(code: String): Coupon {
        return couponRepository.getCoupon(code)
    }
}
