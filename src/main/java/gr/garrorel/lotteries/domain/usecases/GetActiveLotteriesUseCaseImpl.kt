/*
 * Forwards active-lottery requests straight to the injected repository, adding no filtering,
 * caching or error handling of its own.
 */
package gr.garrorel.lotteries.domain.usecases

import gr.garrorel.lotteries.domain.entities.Lottery
import gr.garrorel.lotteries.domain.repositories.LotteryRepository

class GetActiveLotteriesUseCaseImpl(
    private val lotteryRepository: LotteryRepository
): GetActiveLotteriesUseCase {
    override suspend fun invoke(): List<Lottery.Active> = lotteryRepository.getActiveLotteries()
}
