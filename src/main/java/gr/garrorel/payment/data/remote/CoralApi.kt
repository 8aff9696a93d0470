/*
 * Retrofit endpoints for loyalty lookup and for starting and finalizing a pump payment. Each is a
 * suspending POST that sends the card number and a digest as headers with a request body, and
 * returns the decoded response model. Since each method returns the body type directly, Retrofit
 * throws on a non-success HTTP status, so callers must catch failures.
 */
package gr.garrorel.payment.data.remote

import gr.garrorel.payment.data.model.request.FinalizeTransactionRequestBody
import gr.garrorel.payment.data.model.request.LoyaltyInfoRequestBody
import gr.garrorel.payment.data.model.request.TransactionInitialStateRequestBody
import gr.garrorel.payment.data.model.response.RemoteFinalizeTransactionResult
import gr.garrorel.payment.data.model.response.RemoteLoyaltyInfo
import gr.garrorel.payment.data.model.response.RemoteTransactionInitializedState
import retrofit2.http.Body
import retrofit2.http.Header
import retrofit2.http.POST

internal interface CoralApi {
    /**
     * Relative paths resolve against the base URL of the Retrofit instance that builds this
     * interface.
     */
    @POST("PumpWinbankTransaction/WinbankLoyaltyInfo")
    suspend fun fetchLoyaltyInfo(
        @Header("cardNumber") cardNumber: String,
        @Header("digest") digest: String,
        @Body loyaltyInfoRequestBody: LoyaltyInfoRequestBody
    ): RemoteLoyaltyInfo

    @POST("PumpPayment/InitializePayment")
    suspend fun fetchTransactionInitializedState(
        @Header("cardNumber") cardNumber: String,
        @Header("digest") digest: String,
        @Body transactionInitialStateRequestBody: TransactionInitialStateRequestBody
    ): RemoteTransactionInitializedState

    @POST("PumpPayment/FinalizePayment")
    suspend fun fetchFinalizePayment(
        @Header("cardNumber") cardNumber: String,
        @Header("digest") digest: String,
        @Body finalizeTransactionRequestBody: FinalizeTransactionRequestBody
    ): RemoteFinalizeTransactionResult
}
