package gr.garrorel.payment.data.model.request

import com.google.gson.annotations.SerializedName

/**
 * Body of POST PumpPayment/InitializePayment. Gson leaves out the null redeem fields.
 */
data class TransactionInitialStateRequestBody(
    @SerializedName("transactionId") val transactionId: String,
    @SerializedName("token") val token: String,
    @SerializedName("language") val language: Int,
    @SerializedName("merchantId") val merchantId: String,
    @SerializedName("domain") val domain: Int,
    @SerializedName("cardType") val cardType: Int,
    @SerializedName("redeemPoints") val redeemPoints: Double?,
    @SerializedName("exchangeRate") val exchangeRate: Double?
)
