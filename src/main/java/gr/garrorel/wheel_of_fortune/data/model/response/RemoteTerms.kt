/*
 * Wraps the terms text, read from the JSON key "terms".
 */
package gr.garrorel.wheel_of_fortune.data.model.response

import com.google.gson.annotations.SerializedName

data class RemoteTerms(
    @SerializedName("terms")
    val remoteTerms: String? = null
)
