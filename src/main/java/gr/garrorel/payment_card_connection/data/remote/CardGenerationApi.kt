package gr.garrorel.payment_card_connection.data.remote

import gr.garrorel.payment_card_connection.data.model.response.RemoteCardGenerationUrl
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Query

/**
 * Address of the provider's card tokenization page. Like the pump payment calls, it sends the
 * loyalty card number and its digest as headers.
 */
internal interface CardGenerationApi {
    @GET("PaymentCards/GetCardGenerationUrl")
    suspend fun getCardGenerationUrl(
        @Header("cardNumber") cardNumber: String,
        @Header("digest") digest: String,
        @Query("cardType") cardType: Int,
        @Query("language") language: Int
    ): RemoteCardGenerationUrl
}
