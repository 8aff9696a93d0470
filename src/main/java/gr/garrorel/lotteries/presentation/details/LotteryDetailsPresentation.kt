/*
 * Pairs a lottery presentation with its terms text, in an active or a finished variant. Each
 * subclass passes its own typed fields up to terms and lotteryPresentation, so callers can read
 * both without checking the variant.
 */
package gr.garrorel.lotteries.presentation.details

import gr.garrorel.lotteries.presentation.lotteries.LotteryPresentation

sealed class LotteryDetailsPresentation(
    val terms: String,
    val lotteryPresentation: LotteryPresentation
) {

    data class Active(
        val activeTerms: String,
        val activeLotteryPresentation: LotteryPresentation.Active
    ) : LotteryDetailsPresentation(activeTerms, activeLotteryPresentation)

    data class Finished(
        val finishedTerms: String,
        val finishedLottery: LotteryPresentation.Finished.FinishedLottery
    ) : LotteryDetailsPresentation(finishedTerms, finishedLottery)

}
