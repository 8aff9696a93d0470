/*
 * Data source contract that the use cases call for lottery lists and details.
 */
package gr.garrorel.lotteries.domain.repositories

import gr.garrorel.lotteries.domain.entities.Lottery
import gr.garrorel.lotteries.domain.entities.LotteryDetails

interface LotteryRepository {
    suspend fun getActiveLotteries(): List<Lottery.Active>

    suspend fun getFinishedLotteries(year: Int): List<Lottery.Finished>

    /**
     * Not suspending, so it can be called outside a coroutine.
     */
    fun getYearList(): List<Int>

    suspend fun getLotteryDetails(id: Int): LotteryDetails
}
