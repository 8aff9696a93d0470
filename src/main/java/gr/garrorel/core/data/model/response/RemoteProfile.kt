/*
 * Wraps the user object that Gson decodes from the JSON key User.
 */
package gr.garrorel.core.data.model.response

import com.google.gson.annotations.SerializedName

data class RemoteProfile(
    @SerializedName("User") val user: RemoteUser? = null,
)
