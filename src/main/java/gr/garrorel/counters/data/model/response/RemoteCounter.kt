/*
 * Models one counter item as Gson reads it from JSON; every field is nullable with a null default,
 * so a missing key yields null.
 */
package gr.garrorel.counters.data.model.response

import com.google.gson.annotations.SerializedName

/**
 * Several properties carry names unlike their JSON keys, such as strokeColor for detailStrokeColor
 * and totalwon for totalWon, so the annotations, not the property names, bind the keys.
 */
data class RemoteCounter(
    @SerializedName("id")
    val id: Int? = null,
    @SerializedName("icon")
    val icon: String? = null,
    @SerializedName("title")
    val title: String? = null,
    @SerializedName("detailStrokeColor")
    val strokeColor: String? = null,
    @SerializedName("detailIcon")
    val detailIcon: String? = null,
    @SerializedName("detailScoreColor")
    val detailScoreColor: String? = null,
    @SerializedName("detailTitle")
    val detailTitle: String? = null,
    @SerializedName("detailBgColor")
    val bgColor: String? = null,
    @SerializedName("description")
    val description: String? = null,
    @SerializedName("couponType")
    val couponType: String? = null,
    @SerializedName("totalWon")
    val totalwon: Int? = null,
    @SerializedName("value")
    val value: Int? = null,
    @SerializedName("targetValue")
    val targetValue: Int? = null,
    @SerializedName("remainingPluralLabel")
    val remainingPluralLabel: String? = null,
    @SerializedName("remainingSingularLabel")
    val remainingSingularLabel: String? = null
) {
    /**
     * Known values that couponType may hold, while the field itself stays a free String.
     */
    companion object {
        const val COUPON_TYPE_VALUE = "Value"
        const val COUPON_TYPE_GIFT = "Gift"
    }
}
