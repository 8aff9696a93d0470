/*
 * Carries a station's ID and map coordinates, each nullable, as Gson reads them from JSON.
 */
package gr.garrorel.home.data.model.response

import com.google.gson.annotations.SerializedName

data class RemoteStation(
    @SerializedName("ID") val id: Long? = null,
    @SerializedName("Latitude") val latitude: Double? = null,
    @SerializedName("Longitude") val longitude: Double? = null
)
