package gr.garrorel.coupons.data.model.response

import com.google.gson.annotations.SerializedName

/**
 * The Response payload of coupons/CouponTerms: the terms HTML, null when the key is absent.
 */
data class TermsContent(
    @SerializedName("content") val content: String? = null
)
