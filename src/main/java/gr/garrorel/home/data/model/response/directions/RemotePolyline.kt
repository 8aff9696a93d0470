/*
 * Gson model keeping a step's polyline as the raw 'points' string.
 */
package gr.garrorel.home.data.model.response.directions

import com.google.gson.annotations.SerializedName

data class RemotePolyline(
    @SerializedName("points")
    val points: String
)
