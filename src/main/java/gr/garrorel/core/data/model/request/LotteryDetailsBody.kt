package gr.garrorel.core.data.model.request

import com.google.gson.annotations.SerializedName

/**
 * Body of POST Lotteries/Detail; Gson writes it as {"id": <lottery id>}.
 */
data class LotteryDetailsBody constructor(
        @SerializedName("id") val id: Int
)
