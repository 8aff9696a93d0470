/*
 * Maps a card JSON object through Gson key names, nesting its loyalty scheme as its own object.
 */
package gr.garrorel.core.data.model.response

import com.google.gson.annotations.SerializedName

/**
 * Numeric fields default to 0, so a missing key and a real zero look alike.
 */
data class RemoteCard(
    @SerializedName("Number")
    val number: String? = null,

    @SerializedName("Title")
    val title: String? = null,

    @SerializedName("Points")
    val points: Long = 0,

    @SerializedName("PointUpdated")
    val pointUpdated: Long = 0,

    @SerializedName("CardType")
    val cardType: Long = 0,

    @SerializedName("LoyaltyScheme")
    val remoteLoyaltyScheme: RemoteLoyaltyScheme? = null
)
