/*
 * Gson-mapped coupon record from the server, where every field may be missing except the privilege
 * code read from "PrivilegeCode".
 */
package gr.garrorel.coupons.data.model.response

import com.google.gson.annotations.SerializedName

data class RemoteCoupon(
    @SerializedName("date") val date: Long? = null,
    @SerializedName("title") val title: String? = null,
    @SerializedName("couponType") val couponType: String? = null,
    @SerializedName("description") val description: String? = null,
    @SerializedName("couponCode") val couponCode: String? = null,
    @SerializedName("couponTerms") val couponTerms: String? = null,
    @SerializedName("couponTermsUrl") val couponTermsUrl: String? = null,
    @SerializedName("PrivilegeCode") val priviligeCode: String
) {
    /**
     * Known couponType values; couponType is a plain String, so other values can still arrive.
     */
    companion object {
        const val COUPON_TYPE_DISCOUNT = "Value"
        const val COUPON_TYPE_GIFT = "Gift"
    }
}
