/*
 * Suspending operator contract, called as useCase(id), yielding one lottery's details.
 */
package gr.garrorel.lotteries.domain.usecases

import gr.garrorel.lotteries.domain.entities.LotteryDetails

interface GetLotteryDetailsUseCase {
    suspend operator fun invoke(id: Int): LotteryDetails
}
