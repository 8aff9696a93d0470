/*
 * Contract for a suspending call that yields a flow of finished-lottery lists.
 */
package gr.garrorel.lotteries.domain.usecases

import gr.garrorel.lotteries.domain.entities.Lottery
import kotlinx.coroutines.flow.Flow

interface ObserveFinishedLotteriesUseCase {
    suspend operator fun invoke(): Flow<List<Lottery.Finished>>
}
