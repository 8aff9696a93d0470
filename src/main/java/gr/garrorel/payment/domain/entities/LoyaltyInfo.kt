/*
 * Value holder for membership, euro balance, yellows balance and exchange rate.
 */
package gr.garrorel.payment.domain.entities

data class LoyaltyInfo(
    val isMember: Boolean,
    val availableAmount: Double,
    val availableYellows: Double,
    val exchangeRate: Double
)
