/*
 * A single label/value pair, grouped into a loyalty transaction's nested extraDetails lists.
 */
package gr.garrorel.account.data.model.response

import com.google.gson.annotations.SerializedName

data class RemoteTransactionExtraDetails(
    @SerializedName("label")
    val label: String? = null,
    @SerializedName("value")
    val value: String? = null
)
