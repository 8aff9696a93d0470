/*
 * Gson maps the JSON 'routes' array into this top-level response model.
 */
package gr.garrorel.home.data.model.response.directions

import com.google.gson.annotations.SerializedName

data class RemoteDirections(
    @SerializedName("routes")
    val routes: List<RemoteRoutes>
)
