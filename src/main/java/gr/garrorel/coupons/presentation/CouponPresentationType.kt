/*
 * Display data for a coupon kind: a string resource paired with an Int drawable reference.
 */
package gr.garrorel.coupons.presentation

import gr.garrorel.shellsmart.framework.base.StringResource

data class CouponPresentationType(
    val couponTypeStringResource: StringResource,
    val couponTypeDrawableRes: Int
)
