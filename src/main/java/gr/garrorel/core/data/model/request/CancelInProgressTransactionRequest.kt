package gr.garrorel.core.data.model.request

import com.google.gson.annotations.SerializedName

/**
 * Body of POST PumpTransactionEdit/CancelTransaction.
 */
data class CancelInProgressTransactionRequest(
    @SerializedName("transactionId") val transactionId: String
)
