package gr.garrorel.payment.data.model.request

import com.google.gson.annotations.SerializedName

/**
 * Body of POST PumpWinbankTransaction/WinbankLoyaltyInfo.
 */
data class LoyaltyInfoRequestBody(
    @SerializedName("transactionId") val transactionId: String,
    @SerializedName("token") val token: String
)
