package gr.garrorel.payment_card_connection.data.model.response

import com.google.gson.annotations.SerializedName

/**
 * Shipping address of the user, as read and as sent back on update. A user without one gets
 * null or blank fields.
 */
data class RemoteShippingDetails(
    @SerializedName("streetName") val streetName: String? = null,
    @SerializedName("streetNumber") val streetNumber: String? = null,
    @SerializedName("regionId") val regionId: Long? = null,
    @SerializedName("city") val city: String? = null,
    @SerializedName("postalCode") val postalCode: String? = null
)
