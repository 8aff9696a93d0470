/*
 * Immutable value pairing a winner name with an optional prize.
 */
package gr.garrorel.lotteries.domain.entities

data class LotteryWinner(
    val name: String,
    val prize: String?
)
