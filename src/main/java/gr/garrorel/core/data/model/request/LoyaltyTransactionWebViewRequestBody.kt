package gr.garrorel.core.data.model.request

import com.google.gson.annotations.SerializedName

/**
 * Body of POST VoiceOfCustomer/GenerateSmgUrl and VoiceOfCustomer/MarkTransactionRated.
 */
data class LoyaltyTransactionWebViewRequestBody(
    @SerializedName("transactionId") val transactionId: String
)
