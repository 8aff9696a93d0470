/*
 * Declares a use case that supplies a flow of no-redeem loyalty states.
 */
package gr.garrorel.payment.domain.usecases

import gr.garrorel.payment.domain.entities.RedeemLoyaltyState
import kotlinx.coroutines.flow.Flow

interface ObserveNoRedeemLoyaltyUseCase {
    suspend operator fun invoke(): Flow<RedeemLoyaltyState>
}
