/*
 * Turns typed input or plus/minus steps into a redeem amount, checks it against the current
 * loyalty state read from the repository's flow, and writes the amount back to the repository.
 * Step requests first snap to whole numbers and are clamped, then take the same check-and-store
 * path as typed amounts.
 */
package gr.garrorel.payment.presentation.loyalty.validator

import gr.garrorel.common.extensions.toCurrencyDouble
import gr.garrorel.core.framework.locale.LocaleResolver
import gr.garrorel.payment.domain.entities.RedeemLoyaltyState
import gr.garrorel.payment.domain.entities.getValidAmountResult
import gr.garrorel.payment.domain.repositories.PaymentRepository
import kotlinx.coroutines.flow.first
import timber.log.Timber

internal class RedeemLoyaltyAmountValidator(
    private val paymentRepository: PaymentRepository,
    private val localeResolver: LocaleResolver
) {

    private val redeemLoyaltyStateFlow = paymentRepository.redeemLoyaltyStateFlow

    /**
     * Validates the specific amount given by the user
     */
    suspend fun validateSpecificAmount(desirableAmount: String): RedeemAmountResult {
        return validateSpecificAmount(desirableAmount.formattedAmount())
    }

    /**
     * The amount is stored even when the result is Invalid, and the check runs on the state read
     * before that write.
     */
    private suspend fun validateSpecificAmount(amount: Double): RedeemAmountResult {
        val loyaltyState = redeemLoyaltyStateFlow.first()
        val result = loyaltyState.getValidAmountResult(amount)
        updateModel(amount)
        return result
    }

    suspend fun increaseStepAmount(): RedeemAmountResult {
        val loyaltyState = redeemLoyaltyStateFlow.first()
        // A missing state counts as 0.0, so the first step up requests 1.0.
        val desirableAmount = ((loyaltyState?.amountToBeRedeemed ?: 0.0) + 1).toString()
        return validateStepAmount(desirableAmount)
    }

    suspend fun decreaseStepAmount(): RedeemAmountResult {
        val loyaltyState = redeemLoyaltyStateFlow.first()
        val desirableAmount = ((loyaltyState?.amountToBeRedeemed ?: 0.0) - 1).toString()
        return validateStepAmount(desirableAmount)
    }

    /**
     * The step is calculated by adding 1 or subtracting 1 from the current amount to be redeemed
     */
    private suspend fun validateStepAmount(desirableAmount: String): RedeemAmountResult {
        desirableAmount.formattedAmount().let { amount ->
            redeemLoyaltyStateFlow.first()?.let { loyaltyState ->
                val integerConstraintedAmount = loyaltyState.constraintToInteger(amount)
                // The snapped value is clamped before being checked and stored.
                val finalAmount = integerConstraintedAmount.getConstraintedAmount(loyaltyState)
                return validateSpecificAmount(finalAmount)
            }
            // Reached only when the flow holds no state; Idle is returned.
            updateModel(amount)
            return RedeemAmountResult.Idle
        }
    }

    /**
     * Uses only the direction of the request: with a current 3.4, a request of 4.4 gives 3 + 1 = 4
     * and 2.4 gives 3; with a whole current 5.0, a request of 4.0 gives 4.0.
     */
    private fun RedeemLoyaltyState.constraintToInteger(amount: Double): Double {
        var integerConstraintedAmount = amountToBeRedeemed.toInt().toDouble()
        if (amountToBeRedeemed - amount < 0) {
            integerConstraintedAmount += 1
        } else if (amountToBeRedeemed == integerConstraintedAmount) {
            integerConstraintedAmount = amountToBeRedeemed / 1 - 1
        }
        return integerConstraintedAmount
    }

    /**
     * With payment amount 30 and available 50, 31 becomes 30; with payment 30 and available 20, 25
     * becomes 20; any value at or below zero becomes 0.0.
     */
    private fun Double.getConstraintedAmount(loyaltyState: RedeemLoyaltyState): Double {
        val min = loyaltyState.loyaltyPaymentDetails.amount
        val max = loyaltyState.loyaltyPaymentDetails.loyaltyInfo.availableAmount
        return when {
            this >= min && min <= max -> min
            this >= max -> max
            else -> this.takeIf { it > 0 } ?: 0.0
        }
    }

    /**
     * Strips the euro sign and parses with the current locale; null or a thrown error gives 0.0.
     */
    private fun String.formattedAmount(): Double {
        return try {
            replace("€", "").toCurrencyDouble(localeResolver()) ?: 0.0
        } catch (error: Throwable) {
            Timber.e(error)
            0.0
        }
    }

    /**
     * Does nothing when the flow holds no state.
     */
    private suspend fun updateModel(finalAmount: Double) {
        val newState = redeemLoyaltyStateFlow
            .first()
            ?.copy(amountToBeRedeemed = finalAmount)
            ?: return

        paymentRepository.setRedeemLoyaltyState(newState)
    }
}
