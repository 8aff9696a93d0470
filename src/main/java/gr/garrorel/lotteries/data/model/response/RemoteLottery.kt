/*
 * Holds one lottery entry as Gson decodes it from a JSON response. Each property is bound to the
 * JSON key named in its SerializedName annotation. Dates and gifts reuse the shared core response
 * types, while winnerGifts and tickets stay plain string lists.
 */
package gr.garrorel.lotteries.data.model.response

import com.google.gson.annotations.SerializedName
import gr.garrorel.core.data.model.response.RemoteLotteryDates
import gr.garrorel.core.data.model.response.RemoteLotteryGift

/**
 * Every parameter is nullable with a null default. On the JVM, Kotlin therefore also emits a
 * no-argument constructor, so any key missing from the JSON leaves its property null.
 */
data class RemoteLottery constructor(

        @SerializedName("applications") val applications: Int? = null,
        @SerializedName("dates") val dates: RemoteLotteryDates? = null,
        @SerializedName("flavor") val flavor: Int? = null,
        @SerializedName("galaxyCode") val galaxyCode: String? = null,
        @SerializedName("gifts") val gifts: List<RemoteLotteryGift>? = null,
        @SerializedName("winnerGifts") val winnerGifts: List<String>? = null,
        @SerializedName("id") val id: Int? = null,
        @SerializedName("image") val image: String? = null,
        @SerializedName("languageId") val languageId: Int? = null,
        @SerializedName("showDrawingTeaser") val showDrawingTeaser: Boolean? = null,
        @SerializedName("showTickets") val showTickets: Boolean? = null,
        @SerializedName("subtitle") val subtitle: String? = null,
        @SerializedName("summary") val summary: String? = null,
        @SerializedName("tickets") val tickets: List<String>? = null,
        @SerializedName("title") val title: String? = null,
        @SerializedName("winner") val winner: Boolean? = null

)
