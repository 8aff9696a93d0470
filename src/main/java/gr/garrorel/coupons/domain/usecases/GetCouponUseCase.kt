/*
 * Contract for looking up one coupon; the operator lets callers write useCase(code).
 */
package gr.garrorel.coupons.domain.usecases

import gr.garrorel.coupons.domain.entities.Coupon

interface GetCouponUseCase {
    suspend operator fun invoke(code: String): Coupon
}
