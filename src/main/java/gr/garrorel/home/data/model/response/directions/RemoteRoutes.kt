/*
 * Gson model for one route, holding its 'legs'; the nesting runs routes, legs, steps.
 */
package gr.garrorel.home.data.model.response.directions

import com.google.gson.annotations.SerializedName

data class RemoteRoutes(
    @SerializedName("legs")
    val legs: List<RemoteLegs>
)
