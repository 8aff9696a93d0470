/*
 * Builds a loyalty redemption stream in which nothing is redeemed. invoke reads the current
 * loyalty info and the pending transaction amount once. Every collection of the repository's state
 * flow first stores a zero-redemption state, and null values are dropped.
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

internal class ObserveNoRedeemLoyaltyUseCaseImpl(
    private val paymentRepository: PaymentRepository
) : ObserveNoRedeemLoyaltyUseCase {

    /**
     * Both lookups run during invoke, so a missing value throws IllegalArgumentException before
     * any flow is returned.
     */
    override suspend fun invoke(): Flow<RedeemLoyaltyState> {
        val loyaltyInfo = getLoyaltyInfo()

        // Payment amount
        val paymentAmount = getPendingTransactionAmount()

        // Zero loyalty payment details
        val zeroLoyaltyPaymentDetails = LoyaltyPaymentDetails(
            loyaltyInfo = loyaltyInfo,
            amount = paymentAmount
        )

        // UI State
        return paymentRepository.noRedeemLoyaltyStateFlow.onStart {
            // Set initial state
            val state = RedeemLoyaltyState(
                loyaltyPaymentDetails = zeroLoyaltyPaymentDetails,
                amountToBeRedeemed = 0.0
            )
            // Runs on each new collection, so every collector resets the stored state to these
            // details read at invoke time.
            paymentRepository.setNoRedeemLoyaltyState(state)
        }.filterNotNull()
    }

    private suspend fun getPendingTransactionAmount(): Double {
        // Only the current value is taken; null means no transaction is pending.
        val paymentTransaction = PendingPaymentTransactionState.asFlow().first()
        if (paymentTransaction == null) {
            throw IllegalArgumentException("No pending transaction found")
        }
        return paymentTransaction.amount
    }

    private suspend fun getLoyaltyInfo(): LoyaltyInfo {
        return paymentRepository.loyaltyInfoStateFlow.first()
            ?: throw IllegalArgumentException("No loyalty info state found")
    }
}
