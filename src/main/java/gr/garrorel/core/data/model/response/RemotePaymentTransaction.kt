/*
 * Carries one payment transaction decoded by Gson from JSON, with each property bound by
 * SerializedName to its camelCase key; every field is nullable and defaults to null, so any key
 * absent from the response stays null.
 */
package gr.garrorel.core.data.model.response

import com.google.gson.annotations.SerializedName

/**
 * The wire key transactionID maps to transactionId and posId maps to posid, so Kotlin callers must
 * use those property names rather than the JSON keys.
 */
data class RemotePaymentTransaction(
    @SerializedName("receiptNumber") val receiptNumber: String? = null,
    @SerializedName("cardNumber") val cardNumber: String? = null,
    @SerializedName("liters") val liters: Double? = null,
    @SerializedName("storeAddress") val storeAddress: String? = null,
    @SerializedName("transactionID") val transactionId: String? = null,
    @SerializedName("totalAmount") val totalAmount: Double? = null,
    @SerializedName("productDescription") val productDescription: String? = null,
    @SerializedName("transactionDate") val transactionDate: Long? = null,
    @SerializedName("orderState") val orderState: Int? = null,
    @SerializedName("maskedCard") val maskedCard: String? = null,
    @SerializedName("cardType") val cardType: Int? = null,
    @SerializedName("merchantId") val merchantId: String? = null,
    @SerializedName("supportRefId") val supportRefId: String? = null,
    @SerializedName("bankTransId") val bankTransId: String? = null,
    @SerializedName("posId") val posid: String? = null
)
