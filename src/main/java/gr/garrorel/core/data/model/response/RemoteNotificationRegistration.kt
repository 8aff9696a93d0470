/*
 * Gson reads a notification registration's uppercase "ID" key as a nullable string.
 */
package gr.garrorel.core.data.model.response

import com.google.gson.annotations.SerializedName

data class RemoteNotificationRegistration(
  @SerializedName("ID")
  val id: String? = null
)
