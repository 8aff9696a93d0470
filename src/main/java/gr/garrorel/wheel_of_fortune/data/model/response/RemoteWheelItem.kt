/*
 * One wheel item parsed from JSON; property names differ from the keys, so remoteItemCode reads
 * "giftCode" and remoteItemTitle reads "giftTitle".
 */
package gr.garrorel.wheel_of_fortune.data.model.response

import com.google.gson.annotations.SerializedName

data class RemoteWheelItem(
    @SerializedName("giftCode")
    val remoteItemCode: String? = null,
    @SerializedName("itemType")
    val remoteItemType: String? = null,
    @SerializedName("giftTitle")
    val remoteItemTitle: String? = null,
    @SerializedName("color")
    val remoteItemColor: String? = null,
    @SerializedName("backgroundColor")
    val remoteItemBackgroundColor: String? = null
)
