/*
 * Gson fills one lottery winner's prize and title, leaving absent keys null.
 */
package gr.garrorel.core.data.model.response

import com.google.gson.annotations.SerializedName

data class RemoteLotteryWinner(
  @SerializedName("prize") val prize: String? = null,
  @SerializedName("title") val title: String? = null
)
