/*
 * Turns year-selection state into a growing list of finished lotteries. Each invoke clears the
 * accumulated set, then emits the repository's years, sorted descending, at position zero into the
 * shared state flow before mapping it. Each state then loads the lotteries for the year at its
 * position and merges them into everything loaded since that invoke. An empty year list yields an
 * empty list.
 */
package gr.garrorel.lotteries.domain.usecases

import gr.garrorel.lotteries.domain.entities.FinishedLotteriesYearListPosition
import gr.garrorel.lotteries.domain.entities.FinishedLotteriesYearStateFlow
import gr.garrorel.lotteries.domain.entities.Lottery
import gr.garrorel.lotteries.domain.repositories.LotteryRepository
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

class ObserveFinishedLotteriesUseCaseImpl(
    private val finishedLotteriesYearStateFlow: FinishedLotteriesYearStateFlow,
    private val lotteryRepository: LotteryRepository
) : ObserveFinishedLotteriesUseCase {

    private val currentList = mutableSetOf<Lottery.Finished>()

    override suspend fun invoke(): Flow<List<Lottery.Finished>> {
        setInitialState()
        return finishedLotteriesYearStateFlow.map { (yearList, position) ->
            if (yearList.isEmpty()) {
                emptyList()
            } else {
                val year = yearList[position]
                val paginatedPublicLotteries = lotteryRepository.getFinishedLotteries(year)
                appendAndUpdateList(paginatedPublicLotteries)
            }
        }
    }

    private fun appendAndUpdateList(newList: List<Lottery.Finished>): List<Lottery.Finished> {
        // Existing entries keep their order and new ones follow, e.g. {A,B} plus [B,C] gives
        // [A,B,C].
        val set = currentList + newList.toSet()
        currentList.clear()
        currentList.addAll(set)
        return set.toList()
    }

    private suspend fun setInitialState() {
        currentList.clear()
        val list = lotteryRepository.getYearList().sortedByDescending { it }
        val state = FinishedLotteriesYearListPosition(list, 0)
        finishedLotteriesYearStateFlow.emit(state)
    }

}
