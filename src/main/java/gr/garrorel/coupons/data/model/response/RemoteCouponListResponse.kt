/*
 * Gson wrapper for a coupon list under "items", null when absent.
 */
package gr.garrorel.coupons.data.model.response

import com.google.gson.annotations.SerializedName

data class RemoteCouponListResponse(
    @SerializedName("items") val items: List<RemoteCoupon>? = null
)
