/*
 * Turns a domain Coupon into the CouponPresentation the screens display. The coupon type picks a
 * label, given both as a local string resource and as a remote key, while both types share the
 * same drawable. The HTML description is converted to styled text, and the expiration date is
 * formatted as day/month/year.
 */
package gr.garrorel.coupons.presentation

import android.util.Log
import gr.garrorel.common.extensions.fromHtml
import gr.garrorel.core.framework.DateFormatter
import gr.garrorel.coupons.domain.entities.Coupon
import gr.garrorel.coupons.domain.entities.CouponType
import gr.garrorel.shellsmart.coupons.R
import gr.garrorel.shellsmart.framework.base.StringResource

fun Coupon.toCouponPresentation() : CouponPresentation{
    Log.d("COUPON_DEBUGGING_4", "The coupon model is $this")

    // Used as an expression, this when must cover every CouponType, so adding a new type will not
    // compile until it gets a label here.
    val stringResource = when(couponType){
        CouponType.Discount -> StringResource(R.string.coupon_item_discount_type_label, "Mobile_counters_discount_yellow_label")
        CouponType.Gift -> StringResource(R.string.coupon_item_gift_type_label, "Mobile_counters_gift_yellow_label")
    }

    val couponPresentationType = CouponPresentationType(stringResource, R.drawable.ic_coupon__18)

    return CouponPresentation(
        title = title,
        description = description.fromHtml(),
        expirationDate = DateFormatter.format(expirationDate, "dd/MM/yyyy"),
        code = code,
        couponPresentationType = couponPresentationType,
        couponTerms = couponTerms,
        couponTermsUrl = couponTermsUrl,
        priviligeCode = priviligeCode
    )
}
