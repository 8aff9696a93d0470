/*
 * Wraps a lottery list response: the JSON key items decodes into remoteLotteryList and years into
 * remoteYearList, and either is null when its key is absent.
 */
package gr.garrorel.lotteries.data.model.response

import com.google.gson.annotations.SerializedName

data class RemoteLotteryListResponse constructor(

        @SerializedName("items") val remoteLotteryList: List<RemoteLottery>? = null,
        @SerializedName("years") val remoteYearList: List<Int>? = null

)
