/*
 * Gson envelope for a terms reply: a success flag, optional terms content and an optional error.
 */
package gr.garrorel.coupons.data.model.response

import com.google.gson.annotations.SerializedName
import gr.garrorel.core.data.model.response.Error

data class RemoteTerms(
    @SerializedName("Success") val success: Boolean,
    @SerializedName("Response") val response: TermsContent?,
    @SerializedName("Error") val error: Error? = null
)
