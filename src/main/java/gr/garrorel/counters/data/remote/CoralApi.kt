/*
 * Declares one Retrofit suspend POST call that returns the remote counter list response.
 */
package gr.garrorel.counters.data.remote

import gr.garrorel.counters.data.model.response.RemoteCounterListResponse
import retrofit2.http.POST

interface CoralApi {

    @POST("Counters/List")
    suspend fun fetchRemoteCounterList(): RemoteCounterListResponse
}
