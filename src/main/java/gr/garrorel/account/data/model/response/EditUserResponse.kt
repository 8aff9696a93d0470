/*
 * Holds the edited user parsed from the response's User object, else null.
 */
package gr.garrorel.account.data.model.response

import com.google.gson.annotations.SerializedName

data class EditUserResponse(
    @SerializedName("User") val remoteEditUser: RemoteEditUser? = null
)
