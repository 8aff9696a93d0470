/*
 * Maps a JSON region object: its ID, title, and a nullable city list read from "Regions".
 */
package gr.garrorel.home.data.model.response

import com.google.gson.annotations.SerializedName

data class RemoteAbnormalRegion(
    @SerializedName("ID")
    val id: Int,
    @SerializedName("Regions")
    val cityList: List<RemoteCity>?,
    @SerializedName("Title")
    val title: String,
)
