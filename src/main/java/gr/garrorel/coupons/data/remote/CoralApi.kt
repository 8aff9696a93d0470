/*
 * Declares the Retrofit endpoints for coupons. The list call is parsed into
 * RemoteCouponListResponse, while the terms call returns the raw Response<ResponseBody>, so the
 * caller must check the status and read the body itself.
 */
package gr.garrorel.coupons.data.remote

import gr.garrorel.coupons.data.model.response.RemoteCouponListResponse

import okhttp3.ResponseBody

import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

interface CoralApi {
    @POST("coupons/List")
    suspend fun fetchRemoteCouponList(): RemoteCouponListResponse


    @GET("coupons/CouponTerms")
    suspend fun fetchRemoteTerms(
        @Query("privilegeCode") privilegeCode: String,
        @Query("languageID") languageID: Int,
    ): Response<ResponseBody>
}
