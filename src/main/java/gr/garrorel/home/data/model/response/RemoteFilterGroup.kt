/*
 * Maps a named group of filters; unlike the sibling models, its ID comes from the "Id" key, not
 * "ID".
 */
package gr.garrorel.home.data.model.response

import com.google.gson.annotations.SerializedName

data class RemoteFilterGroup(
    @SerializedName("Id")
    val id: Long? = null,
    @SerializedName("Group")
    val group: String? = null,
    @SerializedName("Filters")
    val filterList: List<RemoteFilter>? = null,
)
