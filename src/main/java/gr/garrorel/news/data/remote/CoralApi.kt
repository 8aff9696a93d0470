/*
 * Retrofit interface with suspend calls that fetch all news, fetch one news item by id, and record
 * an item as read by the customer.
 */
package gr.garrorel.news.data.remote

import gr.garrorel.core.data.model.response.RemoteItemReadState
import gr.garrorel.news.data.model.response.RemoteNews
import retrofit2.http.GET
import retrofit2.http.Query

interface CoralApi {

    @GET("DataEntities/GetNews")
    suspend fun fetchNewsList(): List<RemoteNews>

    @GET("DataEntities/GetNewByID")
    suspend fun fetchNewsById(
        @Query("id") newsId: String
    ): RemoteNews

    @GET("Customer/AddReadItem")
    suspend fun readItem(
        @Query("itemID") itemID: String,
        @Query("type") type: String,
    ): RemoteItemReadState
}
