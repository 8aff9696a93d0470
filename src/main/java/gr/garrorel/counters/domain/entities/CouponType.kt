/*
 * Sealed coupon kind whose cases, Gift and Value, are stateless singletons.
 */
package gr.garrorel.counters.domain.entities

sealed class CouponType {
    object Gift : CouponType()
    object Value : CouponType()
}
