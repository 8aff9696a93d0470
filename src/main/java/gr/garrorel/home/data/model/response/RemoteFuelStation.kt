/*
 * Maps a JSON fuel station with ID, title and path, all nullable and defaulting to null.
 */
package gr.garrorel.home.data.model.response

import com.google.gson.annotations.SerializedName

data class RemoteFuelStation(
    @SerializedName("ID")
    val id: Long? = null,
    @SerializedName("Title")
    val title: String? = null,
    @SerializedName("Path")
    val path: String? = null
)
