/*
 * Contract for loading the full coupon list; the operator lets callers write useCase().
 */
package gr.garrorel.coupons.domain.usecases

import gr.garrorel.coupons.domain.entities.Coupon

interface GetCouponsUseCase {
    suspend operator fun invoke(): List<Coupon>
}
