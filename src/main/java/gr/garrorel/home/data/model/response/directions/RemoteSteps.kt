/*
 * Gson model for one step, wrapping its nested 'polyline' object.
 */
package gr.garrorel.home.data.model.response.directions

import com.google.gson.annotations.SerializedName

data class RemoteSteps(
    @SerializedName("polyline")
    val polyline: RemotePolyline
)
