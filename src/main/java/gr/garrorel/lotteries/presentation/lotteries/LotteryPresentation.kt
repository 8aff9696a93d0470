/*
 * Models lotteries for presentation as a closed hierarchy: an active lottery carrying its tickets
 * and participation state, or a finished one, which is either a full lottery with its outcome or
 * an entry holding only a year.
 */
package gr.garrorel.lotteries.presentation.lotteries

import android.text.Spanned
import gr.garrorel.lotteries.domain.entities.ActiveLotteryParticipationState
import gr.garrorel.lotteries.domain.entities.LotteryParticipation
import gr.garrorel.lotteries.domain.entities.LotteryPrize
import gr.garrorel.lotteries.presentation.LotteryPresentationDraw
import gr.garrorel.lotteries.presentation.details.finished.LotteryWinnerPresentation

/**
 * Being sealed, a when over this type can be exhaustive without an else branch.
 */
sealed class LotteryPresentation {

  data class Active(
    val id: Int,
    val bannerUrl: String,
    val draw: LotteryPresentationDraw,
    val title: String,
    val encouragingText: String,
    val information: Spanned,
    val participation: LotteryParticipation,
    val lotteryPrizeList: List<LotteryPrize>,
    val tickets: List<String>,
    val activeLotteryParticipationState: ActiveLotteryParticipationState
  ) : LotteryPresentation()

  /**
   * Nested sealing lets callers match Finished as a whole or each of its two cases.
   */
  sealed class Finished : LotteryPresentation() {
    /**
     * Shares Active's first eight fields, then swaps tickets and participation state for outcome
     * data.
     */
    data class FinishedLottery(
      val id: Int,
      val bannerUrl: String,
      val draw: LotteryPresentationDraw,
      val title: String,
      val encouragingText: String,
      val information: Spanned,
      val participation: LotteryParticipation,
      val lotteryPrizeList: List<LotteryPrize>,
      val winnerGifts: List<String>,
      val winners: List<LotteryWinnerPresentation>,
      val winner: Boolean,
      val winningTickets: List<String>
    ) : Finished()

    /**
     * Carries no lottery fields, only a year.
     */
    data class LastYear(val year: Int) : Finished()
  }
}
