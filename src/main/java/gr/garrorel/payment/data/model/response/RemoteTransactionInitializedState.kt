package gr.garrorel.payment.data.model.response

import com.google.gson.annotations.SerializedName

/**
 * webviewUrl is a path relative to the web host.
 */
data class RemoteTransactionInitializedState(
    @SerializedName("successfulValidation") val successfulValidation: Boolean? = null,
    @SerializedName("webviewUrl") val webviewUrl: String? = null
)
