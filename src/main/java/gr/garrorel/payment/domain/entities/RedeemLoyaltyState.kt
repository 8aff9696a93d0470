/*
 * Tracks a requested redemption amount against the payment details and says whether it may step up
 * or down.
 */
package gr.garrorel.payment.domain.entities

data class RedeemLoyaltyState(
    val loyaltyPaymentDetails: LoyaltyPaymentDetails,
    val amountToBeRedeemed: Double
) {
    /**
     * For example, a request of 20 with amount 30 and balance 12 yields 12.
     */
    val validatedAmountOnConstraints
        get() = minOf(amountToBeRedeemed, loyaltyPaymentDetails.topConstraint)

    fun canBeIncreased(): Boolean {
        // Exact Double equality, so increasing stops only when the request equals the amount or
        // the balance.
        return amountToBeRedeemed != loyaltyPaymentDetails.amount && amountToBeRedeemed != loyaltyPaymentDetails.loyaltyInfo.availableAmount
    }

    fun canBeDecreased(): Boolean {
        return (amountToBeRedeemed) > 0
    }
}
