/*
 * A label and value text pair read by Gson; either one may be null.
 */
package gr.garrorel.home.data.model.response

import com.google.gson.annotations.SerializedName

data class RemoteTransactionExtraDetails(
	@SerializedName("label") val label: String? = null,
	@SerializedName("value") val value: String? = null
)
