/*
 * Wraps a page of payment transactions with the hasNextPage flag. Both fields stay null when their
 * keys are missing from the JSON.
 */
package gr.garrorel.account.data.model.response

import com.google.gson.annotations.SerializedName
import gr.garrorel.core.data.model.response.RemotePaymentTransaction

data class RemoteTransactionHistory(
    @SerializedName("hasNextPage")
    val hasNextPage: Boolean? = null,
    @SerializedName("userTransactions")
    val userTransactions: List<RemotePaymentTransaction>? = null
)
