/*
 * Maps an image JSON object through Gson keys; each field stays null when its key is absent.
 */
package gr.garrorel.core.data.model.response

import com.google.gson.annotations.SerializedName

data class RemoteImage(
    @SerializedName("ID")
    val id: Long? = null,

    @SerializedName("Title")
    val title: String? = null,

    @SerializedName("ImageType")
    val imageType: Long? = null,

    @SerializedName("Path")
    val path: String? = null
)
