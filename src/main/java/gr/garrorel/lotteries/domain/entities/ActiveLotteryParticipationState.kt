/*
 * Two participation states, ongoing or closed, each carrying a count of days until the draw.
 */
package gr.garrorel.lotteries.domain.entities

sealed class ActiveLotteryParticipationState {
    data class Ongoing(val daysUntilDraw: Int) : ActiveLotteryParticipationState()
    data class Closed(val daysUntilDraw: Int) : ActiveLotteryParticipationState()
}
