package gr.garrorel.payment.data.model.response

import com.google.gson.annotations.SerializedName

/**
 * Loyalty balance of the card for a transaction: amount in euros, balance in points.
 */
data class RemoteLoyaltyInfo(
    @SerializedName("isMember") val isMember: Boolean? = null,
    @SerializedName("availableAmount") val availableAmount: Double? = null,
    @SerializedName("availableBalance") val availableBalance: Double? = null,
    @SerializedName("partnerExchangeRate") val partnerExchangeRate: Double? = null
)
