/*
 * Holds when a lottery is drawn, as a count of days remaining and a Long date.
 */
package gr.garrorel.lotteries.domain.entities

data class LotteryDraw(val daysUntilDraw: Int, val drawDate: Long)
