/*
 * Retrofit API of the help feature; fetchHelpFaq reads the whole FAQ list.
 */
package gr.garrorel.help.data.remote

import gr.garrorel.help.data.model.response.RemoteFaq
import retrofit2.http.GET

interface CoralApi {

    @GET("DataEntities/GetFAQs")
    suspend fun fetchHelpFaq(): List<RemoteFaq>
}
