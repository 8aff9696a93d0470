/*
 * Retrofit interface in which each suspend method makes one HTTP call and returns the reply body
 * parsed into a model. It covers push notification registration, lottery details, transaction
 * rating, terms and text resources, and pump payment transactions. An implementation comes from a
 * configured Retrofit instance, which supplies the base URL and the body converter. The pump
 * transaction calls send the card number and digest as headers on each request rather than in the
 * query or body.
 */
package gr.garrorel.core.data.remote

import gr.garrorel.core.data.model.request.CancelInProgressTransactionRequest
import gr.garrorel.core.data.model.request.LotteryDetailsBody
import gr.garrorel.core.data.model.request.LoyaltyTransactionWebViewRequestBody
import gr.garrorel.core.data.model.response.LoyaltyTransactionResponse
import gr.garrorel.core.data.model.response.RemoteLotteryDetails
import gr.garrorel.core.data.model.response.RemoteNotificationRegistration
import gr.garrorel.core.data.model.response.RemotePaymentTransaction
import gr.garrorel.core.data.model.response.RemoteUpdatedTerms
import gr.garrorel.core.data.model.response.ResourceResponse
import gr.garrorel.core.data.model.response.TermsResponse
import gr.garrorel.home.data.model.response.LoyaltyTransactions.LoyaltyTransactionSuccessResponse
import gr.garrorel.home.data.model.response.LoyaltyTransactions.LoyaltyTransactionWebviewResponse
import gr.garrorel.home.data.model.response.LoyaltyTransactions.TransactionItemResponse

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.Query

interface CoralApi {

    /**
     * Sends the device push handle and returns a registration; submitNotificationRegistration then
     * takes its id together with the same handle, the platform and the tags.
     */
    @GET("Notifications/Post")
    suspend fun fetchNotificationRegistrationId(
        @Query("handle") handle: String
    ): RemoteNotificationRegistration

    /**
     * The reply is typed Any, so callers get whatever untyped value the converter produces and
     * should not rely on its shape.
     */
    @GET("Notifications/Put")
    suspend fun submitNotificationRegistration(
        @Query("Platform") platform: String,
        @Query("id") id: String,
        @Query("Handle") handle: String,
        @Query("Tags") tags: String
    ): Any

    @POST("Lotteries/Detail")
    suspend fun fetchLotteryDetails(
        @Body lotteryDetailsBody: LotteryDetailsBody
    ): RemoteLotteryDetails

    @GET("VoiceOfCustomer/GetTransactionToRateInfo")
    suspend fun fetchTransactionDetails(
        @Query("transactionId") transactionId: String
    ): TransactionItemResponse

    @GET("VoiceOfCustomer/GetRatableTransactions")
    suspend fun fetchLoyaltyTransactions(): LoyaltyTransactionResponse

    @GET("DataEntities/GetTermsOfUse")
    suspend fun getTerms(
        @Query("key") termsKey: String,
        @Query("la") language: Int,
        @Query("country") country: String
    ): TermsResponse

    /**
     * This call and markTransactionRated take the same request body type, so one body value fits
     * both the webview request and the later rated mark.
     */
    @POST("VoiceOfCustomer/GenerateSmgUrl")
    suspend fun fetchTransactionWebview(@Body loyaltyTransactionWebViewRequestBody: LoyaltyTransactionWebViewRequestBody): LoyaltyTransactionWebviewResponse

    @POST("VoiceOfCustomer/MarkTransactionRated")
    suspend fun markTransactionRated(@Body loyaltyTransactionWebViewRequestBody: LoyaltyTransactionWebViewRequestBody): LoyaltyTransactionSuccessResponse

    @GET("Customer/GetUserPendingRequiredTerms")
    suspend fun getUserPendingRequiredTerms(): RemoteUpdatedTerms

    @GET("DataEntities/GetTextConstants")
    suspend fun getApplicationResources(): List<ResourceResponse>

    /**
     * All keys travel in the single "keys" query parameter as one string, even though the method
     * is a POST.
     */
    @POST("Customer/MarkUserRequiredTermsAsRead")
    suspend fun markAcceptedTerms(@Query("keys") termsKey: String): Any

    /**
     * When transactionId is null, Retrofit leaves that query parameter out of the URL entirely.
     */
    @GET("PumpTransactionsInfo/GetPendingTransaction")
    suspend fun fetchPendingTransaction(
        @Header("cardNumber") cardNumber: String,
        @Header("digest") digest: String,
        @Query("transactionId") transactionId: String? = null,
    ): RemotePaymentTransaction

    /**
     * With no return type the call completes with Unit, and a failed request shows up only as a
     * thrown exception.
     */
    @POST("PumpTransactionEdit/CancelTransaction")
    suspend fun cancelTransaction(
        @Header("cardNumber") cardNumber: String,
        @Header("digest") digest: String,
        @Body cancelInProgressTransactionRequest: CancelInProgressTransactionRequest
    )
}
