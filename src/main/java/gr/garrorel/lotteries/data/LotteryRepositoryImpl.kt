/*
 * Fetches lottery data from two remote APIs on the injected dispatcher and maps the responses to
 * domain entities. Only getActiveLotteries stores the response's year list, so getYearList returns
 * an empty list until that call has finished at least once.
 */
package gr.garrorel.lotteries.data

import gr.garrorel.core.data.model.request.LotteryDetailsBody
import gr.garrorel.core.data.remote.CoralApi as CoreCoralApi
import gr.garrorel.lotteries.data.model.request.LotteriesListBody
import gr.garrorel.lotteries.data.remote.CoralApi
import gr.garrorel.lotteries.domain.entities.Lottery
import gr.garrorel.lotteries.domain.entities.LotteryDetails
import gr.garrorel.lotteries.domain.repositories.LotteryRepository
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext

class LotteryRepositoryImpl(
    private val ioDispatcher: CoroutineDispatcher,
    private val coreCoralApi: CoreCoralApi,
    private val coralApi: CoralApi
) : LotteryRepository {

    /**
     * Only getActiveLotteries writes this; fetching finished lotteries leaves it unchanged.
     */
    private var yearList: List<Int> = emptyList()

    override fun getYearList(): List<Int> = yearList

    override suspend fun getActiveLotteries(): List<Lottery.Active> = withContext(ioDispatcher) {
        // The "current" filter asks for active lotteries, while getFinishedLotteries sends the
        // year's string form instead.
        val response = coralApi.fetchLotteries(LotteriesListBody("current"))
        // A null year list becomes empty and replaces any earlier list.
        yearList = response.remoteYearList.orEmpty()
        response.remoteLotteryList.orEmpty().map { it.toActiveLottery() }
    }

    override suspend fun getFinishedLotteries(year: Int): List<Lottery.Finished> =
        withContext(ioDispatcher) {
            val response = coralApi.fetchLotteries(LotteriesListBody(year.toString()))
            response.remoteLotteryList.orEmpty().map { it.toFinishedLottery() }
        }

    override suspend fun getLotteryDetails(id: Int): LotteryDetails = withContext(ioDispatcher) {
        // Details come from the core API, not the lotteries API used above.
        coreCoralApi.fetchLotteryDetails(LotteryDetailsBody(id)).toLotteryDetails()
    }
}
