package gr.garrorel.lotteries.data.remote

import gr.garrorel.lotteries.data.model.request.LotteriesListBody
import gr.garrorel.lotteries.data.model.response.RemoteLotteryListResponse
import retrofit2.http.Body
import retrofit2.http.POST

interface CoralApi {

    /**
     * Mode "current" gives the running lotteries and the years that have finished ones; a year
     * ("2023") gives the finished lotteries of that year.
     */
    @POST("Lotteries/List")
    suspend fun fetchLotteries(@Body lotteriesListBody: LotteriesListBody): RemoteLotteryListResponse
}
