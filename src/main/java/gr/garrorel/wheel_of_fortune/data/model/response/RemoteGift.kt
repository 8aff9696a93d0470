/*
 * Gift record parsed from JSON by Gson; each property reads the key in its annotation, so
 * giftMessage comes from "message".
 */
package gr.garrorel.wheel_of_fortune.data.model.response

import com.google.gson.annotations.SerializedName

data class RemoteGift(
    @SerializedName("title")
    val title: String? = null,
    @SerializedName("giftType")
    val giftType: String? = null,
    @SerializedName("giftCode")
    val giftCode: String? = null,
    @SerializedName("message")
    val giftMessage: String? = null,
    @SerializedName("giftdateTime")
    val giftDateTime: Long? = 0
)
