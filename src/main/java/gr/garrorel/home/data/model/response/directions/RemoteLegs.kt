/*
 * Gson model for one leg, holding the leg's JSON 'steps' array.
 */
package gr.garrorel.home.data.model.response.directions

import com.google.gson.annotations.SerializedName

data class RemoteLegs(
    @SerializedName("steps")
    val steps: List<RemoteSteps>
)
