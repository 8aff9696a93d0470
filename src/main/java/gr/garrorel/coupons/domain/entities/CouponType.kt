/*
 * Closed set of coupon kinds, so a when over CouponType can be exhaustive without an else branch.
 */
package gr.garrorel.coupons.domain.entities

sealed class CouponType {
    object Discount : CouponType()
    object Gift : CouponType()
}
