/*
 * Suspending operator contract, called as useCase(), yielding the active lotteries.
 */
package gr.garrorel.lotteries.domain.usecases

import gr.garrorel.lotteries.domain.entities.Lottery

interface GetActiveLotteriesUseCase {
    suspend operator fun invoke(): List<Lottery.Active>
}
