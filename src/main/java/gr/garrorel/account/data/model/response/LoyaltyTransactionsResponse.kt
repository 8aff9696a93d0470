/*
 * Gson fills the list from the "Transations" key exactly as written; when that key is absent the
 * list is null.
 */
package gr.garrorel.account.data.model.response

import com.google.gson.annotations.SerializedName

data class LoyaltyTransactionsResponse(
    @SerializedName("Transations") val remoteLoyaltyTransactionList: List<RemoteLoyaltyTransaction>? = null
)
