/*
 * Request body that Gson serializes to a JSON object with one mode string.
 */
package gr.garrorel.lotteries.data.model.request

import com.google.gson.annotations.SerializedName

data class LotteriesListBody constructor(
        @SerializedName("mode") val mode: String
)
