package gr.garrorel.payment_card_connection.data.model.response

import com.google.gson.annotations.SerializedName

/**
 * url is a path relative to the web host of the tokenization page.
 */
data class RemoteCardGenerationUrl(
    @SerializedName("url") val url: String? = null
)
