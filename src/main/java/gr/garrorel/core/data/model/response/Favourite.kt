/*
 * Carries one product ID, read by Gson from the JSON key ProductID.
 */
package gr.garrorel.core.data.model.response

import com.google.gson.annotations.SerializedName

data class Favourite(
    @SerializedName("ProductID")
    val ProductID: Int
)
