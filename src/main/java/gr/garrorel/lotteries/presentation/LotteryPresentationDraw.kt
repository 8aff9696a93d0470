/*
 * Pairs a draw's display date with the days left before it.
 */
package gr.garrorel.lotteries.presentation

data class LotteryPresentationDraw(
    val daysUntilDraw: Int,
    val drawDate: String
)
