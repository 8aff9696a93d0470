/*
 * Maps a JSON banner whose fields all default to null, so absent keys stay null; it may carry a
 * url or a nested offer model.
 */
package gr.garrorel.home.data.model.response

import com.google.gson.annotations.SerializedName
import gr.garrorel.core.data.model.response.RemoteOffer

data class RemoteBanner(
    @SerializedName("ID")
    val id: Long? = null,
    @SerializedName("Title")
    val title: String? = null,
    @SerializedName("Content")
    val content: String? = null,
    @SerializedName("Image")
    val image: String? = null,
    @SerializedName("Url")
    val url: String? = null,
    @SerializedName("Offer")
    val offer: RemoteOffer? = null
)
