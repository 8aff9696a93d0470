/*
 * Declares the Retrofit endpoints for account data: profile, pump transaction history and details,
 * loyalty transactions, profile updates, card unbinding and deletion requests. Each method is a
 * suspend function, so it must be called from a coroutine, and each path is relative to the
 * Retrofit base URL.
 */
package gr.garrorel.account.data.remote

import gr.garrorel.account.data.model.response.AccountDeleteResponse
import gr.garrorel.account.data.model.response.EditUserResponse
import gr.garrorel.account.data.model.response.LoyaltyTransactionsResponse
import gr.garrorel.account.data.model.response.RemoteTransactionHistory
import gr.garrorel.core.data.model.response.RemotePaymentTransaction
import gr.garrorel.core.data.model.response.RemoteProfile
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.Query

interface CoralApi {

    @GET(value = "Customer/CustomerDetais")
    suspend fun fetchRemoteProfile(): RemoteProfile

    /**
     * Paged by pageIndex and pageSize in the query string, while the card number and digest travel
     * as headers.
     */
    @GET(value = "PumpTransactionsInfo/GetUserTransactions/")
    suspend fun fetchTransactionHistory(
        @Header("cardNumber") cardNumber: String,
        @Header("digest") digest: String,
        @Query("pageIndex") index: Int,
        @Query("pageSize") pageSize: Int,
    ): RemoteTransactionHistory

    /**
     * Uses the same cardNumber and digest headers as the history call, plus the transaction id as
     * a query parameter.
     */
    @GET(value = "PumpTransactionsInfo/GetTransactionDetails")
    suspend fun fetchRemoteTransactionDetails(
        @Query("transactionID") transactionId: String,
        @Header("cardNumber") cardNumber: String,
        @Header("digest") digest: String,
    ): RemotePaymentTransaction

    /**
     * A POST with no body; the card number goes in the query string.
     */
    @POST(value = "Customer/CreateDeletionRequest")
    suspend fun deleteAccount(
        @Query("card") loyaltyCardNumber: String
    ): AccountDeleteResponse

    /**
     * Like getUpdateCustomer, declared to return Any, so callers get no typed result.
     */
    @GET(value = "Customer/UnbindUser")
    suspend fun unbindCard(
        @Query("card") loyaltyCardNumber: String,
        @Query("userID") profileId: String
    ): Any

    @GET(value = "Customer/UpgradeNotificationView")
    suspend fun getUpdateCustomer(
        @Query("userID") userID: String
    ): Any

    @GET(value = "Customer/Transactions")
    suspend fun fetchLoyaltyTransactions(@Query("Card") card: String): LoyaltyTransactionsResponse

    /**
     * Sent as a GET with every field in the query string; the consent flag is passed as a String.
     */
    @GET(value = "AuthenticationGDPR/UpdateUserDetails")
    suspend fun updateUserProfile(
        @Query("msisdn") msisdn: String,
        @Query("name") name: String,
        @Query("surname") surname: String,
        @Query("birthdate") birthdate: String,
        @Query("acceptLoyaltyCommunications") acceptLoyaltyCommunications: String,
        @Query("email") email: String
    ): EditUserResponse
}
