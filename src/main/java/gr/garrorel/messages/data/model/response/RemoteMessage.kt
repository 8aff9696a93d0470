/*
 * Gson model of one message from the messages API. Each property maps a capitalized JSON key, and
 * every property defaults to null, so any key the server leaves out reads as null.
 */
package gr.garrorel.messages.data.model.response

import com.google.gson.annotations.SerializedName
import gr.garrorel.core.data.model.response.RemoteOffer

data class RemoteMessage(
    @SerializedName("ID") val id: Long? = null,
    @SerializedName("Title") val title: String? = null,
    @SerializedName("Description") val description: String? = null,
    @SerializedName("Icon") val icon: String? = null,
    @SerializedName("Date") val date: Long? = null,
    @SerializedName("Image") val image: String? = null,
    @SerializedName("IsRead") val isRead: Boolean? = null,
    @SerializedName("Offer") val offer: RemoteOffer? = null
)
