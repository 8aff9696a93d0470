/*
 * Gson fills one lottery gift's image and title, leaving absent keys null.
 */
package gr.garrorel.core.data.model.response

import com.google.gson.annotations.SerializedName

data class RemoteLotteryGift(
  @SerializedName("image") val image: String? = null,
  @SerializedName("title") val title: String? = null
)
