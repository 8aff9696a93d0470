/*
 * Maps a region's ID and title, plus its nested cities, which are read from the JSON key Regions.
 */
package gr.garrorel.home.data.model.response

import com.google.gson.annotations.SerializedName

data class RemoteRegion(
    @SerializedName("ID") val id: Long? = null,
    @SerializedName("Title") val title: String? = null,
    @SerializedName("Regions") val remoteCity: List<RemoteCity>? = null,
)
