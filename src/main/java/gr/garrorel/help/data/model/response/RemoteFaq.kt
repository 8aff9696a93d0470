/*
 * One FAQ entry of the backend; each field is null when its JSON key is absent.
 */
package gr.garrorel.help.data.model.response

import com.google.gson.annotations.SerializedName

data class RemoteFaq(
    @SerializedName("ID") val id: Long? = null,
    @SerializedName("Title") val title: String? = null,
    @SerializedName("Answer") val answer: String? = null
)
