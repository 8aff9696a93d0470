/*
 * Gson fills these nullable fields from a lottery JSON response by the exact SerializedName keys,
 * so a missing key leaves its field null instead of failing.
 */
package gr.garrorel.core.data.model.response

import com.google.gson.annotations.SerializedName

data class RemoteLotteryDetails(
  @SerializedName("Terms") val terms: String? = null,
  @SerializedName("applications") val applications: Int? = null,
  @SerializedName("cards") val cards: List<Any?>? = null,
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
  @SerializedName("winner") val winner: Boolean? = null,
  @SerializedName("winners") val winners: List<RemoteLotteryWinner>? = null,
  @SerializedName("winningTickets") val winningTickets: List<String>? = null
)
