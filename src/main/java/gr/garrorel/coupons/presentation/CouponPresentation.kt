/*
 * Display form of a coupon: the description is styled Spanned text and the expiration date is a
 * String, where the domain Coupon holds a Long.
 */
package gr.garrorel.coupons.presentation

import android.text.Spanned

data class CouponPresentation(
    val title: String,
    val description: Spanned,
    val expirationDate: String,
    val code: String,
    val couponPresentationType: CouponPresentationType,
    val couponTerms: String?,
    val couponTermsUrl: String?,
    val priviligeCode: String?
)
