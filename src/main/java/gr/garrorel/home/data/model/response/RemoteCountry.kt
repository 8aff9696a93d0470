/*
 * Maps a JSON country with ID, code and title, each nullable and defaulting to null.
 */
package gr.garrorel.home.data.model.response

import com.google.gson.annotations.SerializedName

data class RemoteCountry(
    @SerializedName("ID")
    val id: Long? = null,
    @SerializedName("Code")
    val code: String? = null,
    @SerializedName("Title")
    val title: String? = null,
)
