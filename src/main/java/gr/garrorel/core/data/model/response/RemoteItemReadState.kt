/*
 * Wraps one Success flag from JSON, left null when the key is missing or null.
 */
package gr.garrorel.core.data.model.response

import com.google.gson.annotations.SerializedName

data class RemoteItemReadState(
    @SerializedName("Success")
    val mSuccess: Boolean? = null
)
