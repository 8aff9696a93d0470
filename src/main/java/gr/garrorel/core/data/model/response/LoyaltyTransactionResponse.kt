/*
 * Models a loyalty transaction reply, carrying the list of transactions, the user's full name and
 * point total, on top of whatever CommonResponse adds.
 */
package gr.garrorel.core.data.model.response

import com.google.gson.annotations.SerializedName

import gr.garrorel.core.data.model.response.LoyaltyTransactions.CommonResponse
import gr.garrorel.home.data.model.response.LoyaltyTransactions.TransactionItemResponse

/**
 * Each field is nullable with a null default, so an absent key stays null, and userPoints is a
 * Long.
 */
data class LoyaltyTransactionResponse(
    @SerializedName("transactions")
    val transactions: List<TransactionItemResponse>? = null,
    @SerializedName("userFullName")
    val userFullName: String? = null,
    @SerializedName("userPoints")
    val userPoints: Long? = null,
) : CommonResponse()
