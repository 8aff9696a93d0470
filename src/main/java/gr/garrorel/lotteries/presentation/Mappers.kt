/*
 * Converts lottery domain entities into presentation models for the UI. Active and finished
 * lotteries are copied field by field, with their information HTML rendered to styled text and
 * their draw passed through toLotteryPresentationDraw so the date becomes a formatted string. The
 * details mappers wrap the converted lottery together with its terms. Finished lotteries also
 * number their winners from 1 through toLotteryWinnerPresentation.
 */
package gr.garrorel.lotteries.presentation

import gr.garrorel.common.extensions.fromHtml
import gr.garrorel.core.framework.DateFormatter
import gr.garrorel.lotteries.domain.entities.Lottery
import gr.garrorel.lotteries.domain.entities.LotteryDetails
import gr.garrorel.lotteries.domain.entities.LotteryDraw
import gr.garrorel.lotteries.domain.entities.LotteryWinner
import gr.garrorel.lotteries.presentation.details.LotteryDetailsPresentation
import gr.garrorel.lotteries.presentation.details.finished.LotteryWinnerPresentation
import gr.garrorel.lotteries.presentation.lotteries.LotteryPresentation

/**
 * The HTML in information is turned into styled text here, so the presentation's information
 * holds rendered text rather than markup.
 */
fun Lottery.Active.toLotteryPresentation(): LotteryPresentation.Active {
    return LotteryPresentation.Active(
        id = id,
        bannerUrl = bannerUrl,
        draw = draw.toLotteryPresentationDraw(),
        encouragingText = encouragingText,
        information = information.fromHtml(),
        title = title,
        activeLotteryParticipationState = activeLotteryParticipationState,
        lotteryPrizeList = lotteryPrizeList,
        participation = participation,
        tickets = tickets
    )
}

/**
 * The domain participation and winner flag are carried over unchanged.
 */
fun Lottery.Finished.toLotteryPresentation(): LotteryPresentation.Finished.FinishedLottery {
    return LotteryPresentation.Finished.FinishedLottery(
        id = id,
        bannerUrl = bannerUrl,
        draw = draw.toLotteryPresentationDraw(),
        encouragingText = encouragingText,
        information = information.fromHtml(),
        title = title,
        lotteryPrizeList = lotteryPrizeList,
        participation = participation,
        winnerGifts = winnerGifts,
        winners = winners.mapIndexed { index, lotteryWinner ->
            lotteryWinner.toLotteryWinnerPresentation(index + 1)
        },
        winningTickets = winningTickets,
        winner = winner
    )
}

/**
 * daysUntilDraw is passed through unchanged. Only drawDate is handed to DateFormatter.format, with
 * a pattern of day and month as two digits and a four-digit year, separated by slashes.
 */
fun LotteryDraw.toLotteryPresentationDraw(): LotteryPresentationDraw {
    return LotteryPresentationDraw(
        daysUntilDraw = daysUntilDraw,
        drawDate = DateFormatter.format(
            drawDate,
            "dd/MM/yyyy"
        )
    )
}

/**
 * Terms pass through as they are, while the nested lottery goes through the same mapper that list
 * items use, so details and list show the same formatting.
 */
fun LotteryDetails.Active.toActiveLotteryDetailsPresentation(): LotteryDetailsPresentation.Active {
    return LotteryDetailsPresentation.Active(
        activeTerms = activeTerms,
        activeLotteryPresentation = activeLottery.toLotteryPresentation()
    )
}

fun LotteryDetails.Finished.toFinishedLotteryDetailsPresentation(): LotteryDetailsPresentation.Finished {
    return LotteryDetailsPresentation.Finished(
        finishedTerms = finishedTerms,
        finishedLottery = finishedLottery.toLotteryPresentation()
    )
}

/**
 * index is expected to be 1-based and is prefixed to the name: a winner at list position 2 gets
 * index 3 and shows as "3. " followed by the name.
 */
fun LotteryWinner.toLotteryWinnerPresentation(index: Int): LotteryWinnerPresentation {
    return LotteryWinnerPresentation(
        name = "$index. $name",
        prize = prize
    )
}
