/*
 * Loads the coupon list by delegating directly to the repository, with no caching, filtering or
 * mapping, so any exception it throws reaches the caller unchanged.
 */
package gr.garrorel.coupons.domain.usecases

import gr.garrorel.coupons.domain.entities.Coupon
import gr.garrorel.coupons.domain.repositories.CouponRepository

class GetCouponsUseCaseImpl(private val couponRepository: CouponRepository) : GetCouponsUseCase {
    override suspend operator fun invoke(): List<Coupon> {
        return couponRepository.getCoupons()
    }
}
