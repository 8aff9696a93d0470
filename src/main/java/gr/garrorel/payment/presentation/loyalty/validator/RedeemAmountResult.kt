/*
 * Outcome of a redeem-amount check: nothing to report, an accepted value, or a rejection carrying
 * a maximum value.
 */
package gr.garrorel.payment.presentation.loyalty.validator

sealed class RedeemAmountResult {
    object Idle : RedeemAmountResult()
    data class Valid(val value: Double) : RedeemAmountResult()
    data class Invalid(val maxValue: Double) : RedeemAmountResult()
}
