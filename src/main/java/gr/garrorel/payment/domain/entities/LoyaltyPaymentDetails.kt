/*
 * Pairs a payment amount with the loyalty info used to pay it.
 */
package gr.garrorel.payment.domain.entities

data class LoyaltyPaymentDetails(
    val loyaltyInfo: LoyaltyInfo,
    val amount: Double
) {
    /**
     * Redemption ceiling; for example, amount 30 and balance 12 give 12.
     */
    val topConstraint
        get() = minOf(amount, loyaltyInfo.availableAmount)
}
