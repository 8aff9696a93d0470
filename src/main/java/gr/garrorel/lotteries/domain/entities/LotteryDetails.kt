/*
 * Pairs a lottery with its terms text, so that the details subtype matches the lottery subtype.
 */
package gr.garrorel.lotteries.domain.entities

/**
 * Each subclass passes its own fields up, so terms and lottery hold the same values as those
 * fields.
 */
sealed class LotteryDetails(val terms: String, val lottery: Lottery) {
    data class Active(
        val activeTerms: String,
        val activeLottery: Lottery.Active
    ) : LotteryDetails(activeTerms, activeLottery)

    data class Finished(
        val finishedTerms: String,
        val finishedLottery: Lottery.Finished
    ) : LotteryDetails(finishedTerms, finishedLottery)
}
