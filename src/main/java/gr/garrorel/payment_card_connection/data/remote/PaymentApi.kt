package gr.garrorel.payment_card_connection.data.remote

import gr.garrorel.payment_card_connection.data.model.response.RemoteShippingDetails
import gr.garrorel.payment_card_connection.data.model.response.RemoteShippingRegion
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST

/**
 * Shipping details of the user (the session token identifies the user) and the regions to choose
 * from.
 */
internal interface PaymentApi {
    @GET("PaymentCards/GetShippingDetails")
    suspend fun getShippingDetails(): RemoteShippingDetails

    @POST("PaymentCards/UpdateShippingDetails")
    suspend fun updateShippingDetails(@Body shippingDetails: RemoteShippingDetails): Any

    @GET("PaymentCards/GetShippingRegions")
    suspend fun getRegions(): List<RemoteShippingRegion>
}
