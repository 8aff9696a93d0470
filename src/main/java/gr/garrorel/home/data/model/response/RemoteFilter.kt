/*
 * Maps one JSON filter option with ID, title and icon, all nullable and defaulting to null.
 */
package gr.garrorel.home.data.model.response

import com.google.gson.annotations.SerializedName

data class RemoteFilter(
    @SerializedName("ID")
    val id: Long? = null,
    @SerializedName("Title")
    val title: String? = null,
    @SerializedName("Icon")
    val icon: String? = null,
)
