/*
 * Gson model for a loyalty transaction web view step that adds two nullable URLs to whatever
 * CommonResponse declares.
 */
package gr.garrorel.home.data.model.response.LoyaltyTransactions

import com.google.gson.annotations.SerializedName
import gr.garrorel.core.data.model.response.LoyaltyTransactions.CommonResponse

data class LoyaltyTransactionWebviewResponse(
    @SerializedName("smgUrl") val smgUrl: String? = null,
    @SerializedName("successUrl") val successUrl: String? = null
): CommonResponse()
