/*
 * Holds the result of a loyalty transaction call as parsed by Gson: a nullable success flag plus
 * an error object that defaults to Error("","").
 */
package gr.garrorel.home.data.model.response.LoyaltyTransactions

import com.google.gson.annotations.SerializedName
import gr.garrorel.core.data.model.response.LoyaltyTransactions.Error

data class LoyaltyTransactionSuccessResponse(
    @SerializedName("Success") val success: Boolean? = null,
    @SerializedName("Error") val Error : Error = Error("","")
)
