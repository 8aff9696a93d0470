/*
 * Suspending data source that the use cases delegate to: it returns every coupon, one coupon by
 * code, or the terms for a code.
 */
package gr.garrorel.coupons.domain.repositories

import gr.garrorel.coupons.domain.entities.Coupon
import gr.garrorel.coupons.domain.entities.Terms

interface CouponRepository {
    suspend fun getCoupons(): List<Coupon>
    suspend fun getCoupon(code: String): Coupon
    suspend fun getTerms(code: String): Terms
}
