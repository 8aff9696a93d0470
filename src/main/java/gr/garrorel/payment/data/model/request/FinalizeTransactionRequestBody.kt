package gr.garrorel.payment.data.model.request

import com.google.gson.annotations.SerializedName

/**
 * Body of POST PumpPayment/FinalizePayment.
 */
data class FinalizeTransactionRequestBody(
    @SerializedName("transactionId") val transactionId: String,
    @SerializedName("token") val token: String
)
