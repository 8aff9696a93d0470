/*
 * Models a lottery in one of two states that share identity, draw, text and prize fields; Active
 * adds the user's tickets and participation state, while Finished adds winners and winning
 * tickets.
 */
package gr.garrorel.lotteries.domain.entities

/**
 * Because the class is sealed, a when over Lottery is exhaustive with just the Active and Finished
 * branches.
 */
sealed class Lottery {

    data class Active(
        val id: Int,
        val bannerUrl: String,
        val draw: LotteryDraw,
        val title: String,
        val encouragingText: String,
        val information: String,
        val participation: LotteryParticipation,
        val lotteryPrizeList: List<LotteryPrize>,
        val tickets: List<String>,
        val activeLotteryParticipationState: ActiveLotteryParticipationState
    ) :  Lottery()

    data class Finished(
        val id: Int,
        val bannerUrl: String,
        val draw: LotteryDraw,
        val title: String,
        val encouragingText: String,
        val information: String,
        val participation: LotteryParticipation,
        val lotteryPrizeList: List<LotteryPrize>,
        val winnerGifts: List<String>,
        val winners: List<LotteryWinner>,
        val winner: Boolean,
        val winningTickets: List<String>
    ) : Lottery()

}
