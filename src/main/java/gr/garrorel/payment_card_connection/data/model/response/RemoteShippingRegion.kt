/*
 * Response model for one shipping region; both fields are nullable.
 */
package gr.garrorel.payment_card_connection.data.model.response

import com.google.gson.annotations.SerializedName

data class RemoteShippingRegion(
    @SerializedName("id") val id: Long? = null,
    @SerializedName("title") val title: String? = null
)
