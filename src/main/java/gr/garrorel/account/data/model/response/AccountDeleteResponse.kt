/*
 * Gson reads the server's delete result, Code and Message, both as nullable strings.
 */
package gr.garrorel.account.data.model.response

import com.google.gson.annotations.SerializedName

data class AccountDeleteResponse(
    @SerializedName("Code") val code: String? = null,
    @SerializedName("Message") val message: String? = null
)
