/*
 * Gson reads a loyalty scheme from capitalised keys, and a missing Id reads as 0.
 */
package gr.garrorel.core.data.model.response

import com.google.gson.annotations.SerializedName

data class RemoteLoyaltyScheme(
  @SerializedName("Id")
  val id: Long = 0L,

  @SerializedName("Title")
  val title: String? = null
)
