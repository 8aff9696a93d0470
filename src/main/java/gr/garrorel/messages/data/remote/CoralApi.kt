/*
 * Retrofit endpoints for the message list, a single message and AddReadItem. Each call suspends
 * until the body is parsed, and arguments go out as query parameters; for example,
 * fetchMessageById("42") requests GetMessageByID?id=42.
 */
package gr.garrorel.messages.data.remote

import gr.garrorel.core.data.model.response.RemoteItemReadState
import gr.garrorel.messages.data.model.response.RemoteMessage
import retrofit2.http.GET
import retrofit2.http.Query

interface CoralApi {

    @GET("DataEntities/GetMessages")
    suspend fun fetchMessageList(): List<RemoteMessage>

    @GET("DataEntities/GetMessageByID")
    suspend fun fetchMessageById(
        @Query("id") id: String
    ): RemoteMessage

    @GET("Customer/AddReadItem")
    suspend fun readItem(
        @Query("itemID") itemID: String,
        @Query("type") type: String,
    ): RemoteItemReadState
}
