/*
 * Maps remote response models to domain entities, turning missing text into empty strings and a
 * missing date into zero.
 */
package gr.garrorel.coupons.data

import gr.garrorel.coupons.data.model.response.RemoteCoupon
import gr.garrorel.coupons.data.model.response.RemoteTerms
import gr.garrorel.coupons.domain.entities.Coupon
import gr.garrorel.coupons.domain.entities.CouponType
import gr.garrorel.coupons.domain.entities.Terms

/**
 * Only "Value" and "Gift" map to a type; a null type, via the empty string, or any other text
 * throws IllegalArgumentException, so callers filter types first, as getCoupons does.
 */
internal fun RemoteCoupon.toCoupon() =

    Coupon(
        title = title ?: "",
        description = description ?: "",
        expirationDate = date ?: 0,
        code = couponCode ?: "",
        couponType =
        when (couponType ?: "") {
            "Value" -> CouponType.Discount
            "Gift" -> CouponType.Gift
            else -> throw IllegalArgumentException(
                "No coupon type found with " +
                        "value ${couponType}"
            )
        },
        couponTerms = couponTerms,
        couponTermsUrl = couponTermsUrl,
        priviligeCode = priviligeCode
    )

/**
 * A null response or null content gives empty text.
 */
internal fun RemoteTerms.toTerms() =

    Terms(
        terms = response?.content ?: ""
    )
