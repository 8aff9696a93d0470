/*
 * Immutable value pairing a prize name with its image URL.
 */
package gr.garrorel.lotteries.domain.entities

data class LotteryPrize(
    val name: String,
    val imageUrl: String
)
