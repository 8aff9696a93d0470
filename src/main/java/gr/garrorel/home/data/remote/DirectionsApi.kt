/*
 * Declares one suspending Retrofit GET on the json endpoint that returns the parsed
 * RemoteDirections. Every parameter becomes a query parameter, and mode and alternatives fall back
 * to driving and true when callers omit them.
 */
package gr.garrorel.home.data.remote

import gr.garrorel.home.data.model.response.directions.RemoteDirections
import retrofit2.http.GET
import retrofit2.http.Query

/**
 * Google Directions web service, relative to https://maps.googleapis.com/maps/api/directions/.
 * Points are sent as "latitude,longitude".
 */
interface DirectionsApi {
    @GET("json")
    suspend fun fetchDirections(
        @Query("origin") origin: String,
        @Query("destination") destination: String,
        @Query("mode") mode: String = "driving",
        @Query("alternatives") alternatives: Boolean = true,
        @Query("language") language: String,
        @Query("key") key: String,
    ): RemoteDirections
}
