/*
 * Describes one product line of a loyalty transaction's TransactionDetails array, read by Gson
 * through the key named in each @SerializedName.
 */
package gr.garrorel.account.data.model.response

import com.google.gson.annotations.SerializedName

/**
 * Keys match exactly, so the key here must stay TransactionID, with a capital D.
 */
data class RemoteTransactionDetails(
    @SerializedName("TransactionDetailId")
    val transactionDetailId: Long? = null,
    @SerializedName("TransactionID")
    val transactionID: String? = null,
    @SerializedName("ProductDescription")
    val productDescription: String? = null,
    @SerializedName("Quantity")
    val quantity: Long? = null,
    @SerializedName("ProductPoints")
    val productPoints: Long? = null,
    @SerializedName("PromoMessage")
    val promoMessage: String? = null,
    @SerializedName("Uom")
    val uom: String? = null
)
