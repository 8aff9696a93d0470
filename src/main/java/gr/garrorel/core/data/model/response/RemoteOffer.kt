/*
 * Holds one offer decoded by Gson from JSON, with each property bound by SerializedName to its
 * capitalised key.
 */
package gr.garrorel.core.data.model.response

import com.google.gson.annotations.SerializedName

/**
 * Every parameter has a default, so a key missing from the response leaves id and categoryID at 0
 * and the other fields null.
 */
data class RemoteOffer(
    @SerializedName("ID") val id: Long = 0L,
    @SerializedName("Title") val title: String? = null,
    @SerializedName("Headline") val headline: String? = null,
    @SerializedName("Description") val description: String? = null,
    @SerializedName("CategoryID") val categoryID: Long = 0L,
    @SerializedName("Images") val images: List<RemoteImage>? = null
)
