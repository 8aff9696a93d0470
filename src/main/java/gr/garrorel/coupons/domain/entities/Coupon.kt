/*
 * Plain domain record for one coupon; the terms, the terms link and the privilege code may be
 * null.
 */
package gr.garrorel.coupons.domain.entities

data class Coupon(
    val title: String,
    val description: String,
    val expirationDate: Long,
    val code: String,
    val couponType: CouponType,
    val couponTerms: String?,
    val couponTermsUrl: String?,
    val priviligeCode: String?
)
