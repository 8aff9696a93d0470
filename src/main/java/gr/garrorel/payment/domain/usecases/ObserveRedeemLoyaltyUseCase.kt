/*
 * Contract for a suspending call that returns a stream of loyalty redemption states.
 */
package gr.garrorel.payment.domain.usecases

import gr.garrorel.payment.domain.entities.RedeemLoyaltyState
import kotlinx.coroutines.flow.Flow

interface ObserveRedeemLoyaltyUseCase {
    suspend operator fun invoke(): Flow<RedeemLoyaltyState>
}
