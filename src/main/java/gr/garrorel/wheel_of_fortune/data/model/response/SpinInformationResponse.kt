/*
 * Top-level spin response holding counts, a list of RemoteWheelItem and a latest RemoteGift; its
 * keys are capitalized, unlike those of the nested objects.
 */
package gr.garrorel.wheel_of_fortune.data.model.response

import com.google.gson.annotations.SerializedName

data class SpinInformationResponse(
    @SerializedName("GiftsHistoryCount")
    val remoteHistoryCount: Int? = null,
    @SerializedName("AvailableSpins")
    val remoteAvailableSpins: Int? = null,
    @SerializedName("WheelItems")
    val remoteWheelItems: List<RemoteWheelItem>? = null,
    @SerializedName("LatestSpin")
    val remoteLatestSpin: RemoteGift? = null
)
