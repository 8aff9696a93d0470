/*
 * Maps a city entry, as used in region city lists; both fields are nullable.
 */
package gr.garrorel.home.data.model.response

import com.google.gson.annotations.SerializedName

data class RemoteCity(
    @SerializedName("ID")
    val id: Long? = null,
    @SerializedName("Title")
    val title: String? = null,
)
