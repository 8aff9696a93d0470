/*
 * Maps one loyalty transaction entry from JSON through Gson; every field is nullable and defaults
 * to null, so an entry that lacks a key still parses.
 */
package gr.garrorel.home.data.model.response.LoyaltyTransactions

import com.google.gson.annotations.SerializedName

data class TransactionItemResponse(
    @SerializedName("description") val description: String? = null,
    @SerializedName("points") val points: Long? = null,
    @SerializedName("transactionDate") val transactionDate: Long? = null,
    @SerializedName("transactionId") val transactionId: String? = null,
    @SerializedName("stationId") val stationId: String? = null,
    @SerializedName("receiptNumber") val receiptNumber: String? = null,
    @SerializedName("termsUrl") val termsUrl: String? = null
)
