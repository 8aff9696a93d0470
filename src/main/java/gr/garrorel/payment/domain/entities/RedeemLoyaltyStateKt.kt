/*
 * Classifies a proposed redemption amount against the payment total and the loyalty euro balance,
 * treating a null state as 0.0 for both limits. JvmName fixes the Java-visible class holding this
 * extension.
 */
@file:JvmName("RedeemLoyaltyStateKt")

package gr.garrorel.payment.domain.entities

import gr.garrorel.payment.presentation.loyalty.validator.RedeemAmountResult
import gr.garrorel.payment.presentation.loyalty.validator.RedeemAmountResult.Idle
import gr.garrorel.payment.presentation.loyalty.validator.RedeemAmountResult.Invalid
import gr.garrorel.payment.presentation.loyalty.validator.RedeemAmountResult.Valid

fun RedeemLoyaltyState?.getValidAmountResult(amount: Double): RedeemAmountResult {

    val coralAmount = this?.loyaltyPaymentDetails?.amount ?: 0.0
    val loyaltyInfoEuros = this?.loyaltyPaymentDetails?.loyaltyInfo?.availableAmount ?: 0.0


    // A negative input is clamped to a valid zero.
    return if (amount < 0) {
        Valid(0.0)
    } else if (amount > loyaltyInfoEuros) {
        Invalid(loyaltyInfoEuros)
    } else if (amount > coralAmount) {
        Invalid(coralAmount)
    } else if (amount <= coralAmount) {
        Valid(amount)
    } else {
        Idle
    }
}
