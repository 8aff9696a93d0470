/*
 * Passes the id unchanged to the repository and returns its details as is; any repository
 * exception reaches the caller.
 */
package gr.garrorel.lotteries.domain.usecases

import gr.garrorel.lotteries.domain.entities.LotteryDetails
import gr.garrorel.lotteries.domain.repositories.LotteryRepository

class GetLotteryDetailsUseCaseImpl(
    private val lotteryRepository: LotteryRepository
): GetLotteryDetailsUseCase {
    override suspend fun invoke(id: Int): LotteryDetails = lotteryRepository.getLotteryDetails(id)
}
