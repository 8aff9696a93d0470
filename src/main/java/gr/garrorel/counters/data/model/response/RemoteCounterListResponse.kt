/*
 * Response payload pairing counter items with a terms string; either stays null when its key is
 * absent.
 */
package gr.garrorel.counters.data.model.response

import com.google.gson.annotations.SerializedName

data class RemoteCounterListResponse(
    @SerializedName("items")
    val items: List<RemoteCounter>? = null,
    @SerializedName("terms")
    val terms: String? = null,
)
