/*
 * Holds the already formatted strings that the no-redeem loyalty page displays.
 */
package gr.garrorel.payment.presentation.loyalty

data class RedeemLoyaltyStateViewModel(
    val availableYellows: String,
    val availableAmount: String,
    val paymentAmount: String,
    val amountToBeRedeemed: String,
    val creditCardCost: String
)
