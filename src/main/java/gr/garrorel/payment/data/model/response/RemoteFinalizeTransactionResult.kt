/*
 * Finalize result; successful stays null when the response omits it.
 */
package gr.garrorel.payment.data.model.response

import com.google.gson.annotations.SerializedName

data class RemoteFinalizeTransactionResult(
    @SerializedName("successful") val successful: Boolean? = null
)
