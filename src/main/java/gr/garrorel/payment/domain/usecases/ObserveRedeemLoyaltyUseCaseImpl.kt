/*
 * Builds the stream of redeem-loyalty states for the pending payment. On invoke it reads the first
 * loyalty info and the first pending transaction amount, throwing IllegalArgumentException if
 * either is null, and joins them into LoyaltyPaymentDetails. The returned flow first stores a
 * state with nothing redeemed, then passes on the repository's states, dropping nulls.
 */
package gr.garrorel.payment.domain.usecases

import gr.garrorel.core.domain.PendingPaymentTransactionState
import gr.garrorel.payment.domain.entities.LoyaltyInfo
import gr.garrorel.payment.domain.entities.LoyaltyPaymentDetails
import gr.garrorel.payment.domain.entities.RedeemLoyaltyState
import gr.garrorel.payment.domain.repositories.PaymentRepository

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.onStart

class ObserveRedeemLoyaltyUseCaseImpl(
    private val paymentRepository: PaymentRepository
) : ObserveRedeemLoyaltyUseCase {

    override suspend fun invoke(): Flow<RedeemLoyaltyState> {

        // Both lookups run when invoke is called, not when the flow is collected, so missing data
        // makes the call itself throw.
        val loyaltyInfo = getLoyaltyInfo()
        val pendingTransactionAmount = getPendingTransactionAmount()

        val loyaltyPaymentDetails = LoyaltyPaymentDetails(
            loyaltyInfo = loyaltyInfo,
            amount = pendingTransactionAmount
        )

        // set empty selected points when starting to observe
        return paymentRepository.redeemLoyaltyStateFlow.onStart {
            // This runs again for each new collector, always with the details captured at invoke
            // time.
            paymentRepository.setRedeemLoyaltyState(
                redeemLoyaltyState = RedeemLoyaltyState(
                    loyaltyPaymentDetails = loyaltyPaymentDetails,
                    amountToBeRedeemed = 0.0
                )
            )
        }.filterNotNull()
    }

    private suspend fun getPendingTransactionAmount(): Double {
        // Only the first emitted transaction is read; null raises rather than giving an amount of
        // 0.
        return (PendingPaymentTransactionState.asFlow()
            .first() ?: throw IllegalArgumentException("No pending transaction found"))
            .amount
    }

    private suspend fun getLoyaltyInfo(): LoyaltyInfo {
        return paymentRepository.loyaltyInfoStateFlow.first()
            ?: throw IllegalArgumentException("No loyalty info state found")
    }
}
