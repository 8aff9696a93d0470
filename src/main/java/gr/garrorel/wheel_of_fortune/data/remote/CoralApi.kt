/*
 * Retrofit contract for the wheel-of-fortune endpoints. Each suspend call returns the decoded body
 * directly, so a non-2xx reply comes back as a thrown exception, not as a result.
 */
package gr.garrorel.wheel_of_fortune.data.remote

import gr.garrorel.wheel_of_fortune.data.model.response.RemoteGift
import gr.garrorel.wheel_of_fortune.data.model.response.RemoteTerms
import gr.garrorel.wheel_of_fortune.data.model.response.SpinInformationResponse
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

internal interface CoralApi {

    @GET("WheelOfFortune/GetTermsOfUse")
    suspend fun fetchSpinTerms(): RemoteTerms

    @GET("WheelOfFortune/GetAllspinData")
    suspend fun fetchSpinInformation(
        @Query("cardNumber") cardNumber: String,
    ): SpinInformationResponse

    @GET("WheelOfFortune/GetWheelGiftHistory")
    suspend fun fetchGiftsHistory(
        @Query("cardNumber") cardNumber: String,
    ): List<RemoteGift>

    /**
     * The spin is a POST with no request body; the card number goes only in the query string.
     */
    @POST("WheelOfFortune/SpinTheWheel")
    suspend fun fetchSpinTheWheel(
        @Query("cardNumber") cardNumber: String,
    ): RemoteGift
}
