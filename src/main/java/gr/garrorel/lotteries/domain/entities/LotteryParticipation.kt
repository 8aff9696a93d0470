/*
 * Closed set of participation cases, each passing its count up to participations; NoParticipation
 * always reports zero.
 */
package gr.garrorel.lotteries.domain.entities

sealed class LotteryParticipation(val participations: Int) {
    object NoParticipation : LotteryParticipation(0)
    data class Application(val mParticipations: Int) : LotteryParticipation(mParticipations)
    data class Tickets(val mParticipations: Int) : LotteryParticipation(mParticipations)
}
