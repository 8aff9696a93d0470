/*
 * Holds terms content and its keys; a missing Keys value yields an empty list.
 */
package gr.garrorel.core.data.model.response

import com.google.gson.annotations.SerializedName

class RemoteUpdatedTerms(
    @SerializedName("Content") val content: String? = null,
    @SerializedName("Keys") val keys: List<String> = emptyList()
)
