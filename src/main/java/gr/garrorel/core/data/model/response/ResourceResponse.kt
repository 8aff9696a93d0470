/*
 * Maps a JSON Key/Value pair, exposing Value as textValue, with both defaulting to null.
 */
package gr.garrorel.core.data.model.response

import com.google.gson.annotations.SerializedName

data class ResourceResponse(
    @SerializedName("Key") val key: String? = null,
    @SerializedName("Value") val textValue: String? = null
)
