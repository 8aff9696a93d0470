/*
 * Describes one product line of a transaction as Gson reads it, with quantity and product points
 * as Longs and a unit of measure string.
 */
package gr.garrorel.home.data.model.response

import com.google.gson.annotations.SerializedName

data class RemoteTransactionDetails(
    @SerializedName("TransactionDetailId") val transactionDetailId : Long? = null,
    @SerializedName("TransactionID") val transactionID: String? = null,
    @SerializedName("ProductDescription") val productDescription : String? = null,
    @SerializedName("Quantity") val quantity: Long? = null,
    @SerializedName("ProductPoints") val productPoints: Long? = null,
    @SerializedName("PromoMessage") val promoMessage : String? = null,
    @SerializedName("Uom") val uom: String? = null
)
