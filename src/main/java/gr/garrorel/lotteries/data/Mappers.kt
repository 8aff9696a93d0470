/*
 * Turns nullable remote lottery responses into non-null domain entities, replacing each missing
 * scalar or list with 0, an empty string, false or an empty list. The entry point for details,
 * toLotteryDetails, reads dates.inProgress to choose between the active and the finished mapping.
 * An active mapping derives a participation state from the dates and a participation kind from
 * flavor. A finished mapping derives participation from which of the applications and tickets
 * counts is non-zero. The RemoteLottery and RemoteLotteryDetails versions repeat the same rules,
 * so a change to one should be mirrored in the other.
 */
package gr.garrorel.lotteries.data

import gr.garrorel.core.data.model.response.RemoteLotteryDetails
import gr.garrorel.core.data.model.response.RemoteLotteryGift
import gr.garrorel.core.data.model.response.RemoteLotteryWinner
import gr.garrorel.lotteries.data.model.response.RemoteLottery
import gr.garrorel.lotteries.domain.entities.ActiveLotteryParticipationState
import gr.garrorel.lotteries.domain.entities.Lottery
import gr.garrorel.lotteries.domain.entities.LotteryDetails
import gr.garrorel.lotteries.domain.entities.LotteryDraw
import gr.garrorel.lotteries.domain.entities.LotteryParticipation
import gr.garrorel.lotteries.domain.entities.LotteryPrize
import gr.garrorel.lotteries.domain.entities.LotteryWinner

/**
 * Maps a list entry of a running lottery; the draw day count falls back to 0 in the state, in the
 * draw and when dates is absent.
 */
fun RemoteLottery.toActiveLottery(): Lottery.Active {

    val prizes = gifts?.map { it.toLotteryPrize() } ?: emptyList()
    val state = when {
        // Closed needs inProgress to be true and acceptsApplications to be explicitly false; a
        // null acceptsApplications gives Ongoing. For example, inProgress=true,
        // acceptsApplications=false and daysUntilDrawing=3 give Closed(3), while inProgress=false
        // gives Ongoing(3).
        dates?.inProgress == true && dates?.acceptsApplications == false -> ActiveLotteryParticipationState.Closed(
            dates?.daysUntilDrawing ?: 0
        )

        else -> ActiveLotteryParticipationState.Ongoing(dates?.daysUntilDrawing ?: 0)
    }
    val applicationsCount = applications ?: 0
    // The same list feeds both the count below and the tickets field, so an absent list yields an
    // empty list and a count of 0.
    val ticketsList = tickets ?: emptyList()
    val ticketsCount = ticketsList.size
    // flavor 1 counts applications, flavor 2 counts tickets
    val participation = when ( flavor ?: 0 ) {
        // Only a positive count counts as participation, so 0 or a negative number of applications
        // gives NoParticipation; the tickets list is ignored here.
        1 -> if (applicationsCount > 0)
            LotteryParticipation.Application(applicationsCount)
        else
            LotteryParticipation.NoParticipation

        // Under flavor 2 the applications count is ignored; a null or unknown flavor falls to
        // NoParticipation.
        2 -> if (ticketsCount > 0)
            LotteryParticipation.Tickets(ticketsCount)
        else
            LotteryParticipation.NoParticipation

        else -> LotteryParticipation.NoParticipation
    }

    return Lottery.Active(
        id = id ?: 0,
        bannerUrl = image ?: "",
        draw = LotteryDraw(
            daysUntilDraw = dates?.daysUntilDrawing ?: 0,
            drawDate = dates?.drawing ?: 0
        ),
        title = title ?: "",
        encouragingText = subtitle ?: "",
        information = summary ?: "",
        lotteryPrizeList = prizes,
        tickets = ticketsList,
        participation = participation,
        activeLotteryParticipationState = state
    )
}

/**
 * Maps a list entry of a lottery that is no longer running; winners and winning tickets are left
 * empty here because this mapping does not read them.
 */
fun RemoteLottery.toFinishedLottery(): Lottery.Finished {

    val prizes = gifts?.map { it.toLotteryPrize() } ?: emptyList()
    // Each winner gift string is trimmed of surrounding whitespace before it reaches the domain.
    val winnerPrizes = winnerGifts?.map { it.trim() } ?: emptyList()

    val applicationsCount = applications ?: 0
    val ticketsCount = tickets?.size ?: 0
    // Flavor is not consulted here; exactly one of the two counts must be non-zero. For example,
    // applications=2 with no tickets gives Application(2), applications=0 with 3 tickets gives
    // Tickets(3), and applications=2 with 3 tickets gives NoParticipation.
    val participation = when {
        applicationsCount > 0 && ticketsCount == 0 -> LotteryParticipation.Application(applicationsCount)
        applicationsCount <= 0 && ticketsCount > 0 -> LotteryParticipation.Tickets(ticketsCount)
        else -> LotteryParticipation.NoParticipation
    }

    return Lottery.Finished(
        id = id ?: 0,
        bannerUrl = image ?: "",
        draw = LotteryDraw(
            daysUntilDraw = dates?.daysUntilDrawing ?: 0,
            drawDate = dates?.drawing ?: 0
        ),
        title = title ?: "",
        encouragingText = subtitle ?: "",
        information = summary ?: "",
        lotteryPrizeList = prizes,
        winnerGifts = winnerPrizes,
        participation = participation,
        winners = emptyList(),
        winner = winner ?: false,
        winningTickets = emptyList(),
    )
}

fun RemoteLotteryGift.toLotteryPrize(): LotteryPrize {

    return LotteryPrize(
        name = title ?: "",
        imageUrl = image ?: ""
    )
}

/**
 * The prize value is passed through without a default, unlike the name.
 */
fun RemoteLotteryWinner.toLotteryWinner(): LotteryWinner {

    return LotteryWinner(
        name = title ?: "",
        prize = prize
    )
}

fun RemoteLotteryDetails.toActiveLotteryDetails(): LotteryDetails.Active {

    // On the right-hand side, terms still refers to the response property, because the local name
    // is not in scope until after its own declaration.
    val terms = terms ?: ""
    // Because the receiver is RemoteLotteryDetails, this resolves to the RemoteLotteryDetails
    // overload below.
    val lottery = toActiveLottery()
    return LotteryDetails.Active(
        activeTerms = terms,
        activeLottery = lottery
    )
}

fun RemoteLotteryDetails.toFinishedLotteryDetails(): LotteryDetails.Finished {

    val terms = terms ?: ""
    val lottery = toFinishedLottery()
    return LotteryDetails.Finished(
        finishedTerms = terms,
        finishedLottery = lottery
    )
}

fun RemoteLotteryDetails.toLotteryDetails(): LotteryDetails {
    // A missing dates or inProgress flag is treated as finished.
    val isOngoing = dates?.inProgress ?: false
    return if (isOngoing) toActiveLotteryDetails() else toFinishedLotteryDetails()
}

/**
 * Applies the same state and flavor rules as RemoteLottery.toActiveLottery to the details
 * response.
 */
fun RemoteLotteryDetails.toActiveLottery(): Lottery.Active {
    val prizes = gifts?.map { it.toLotteryPrize() } ?: emptyList()
    val state = when {
        dates?.inProgress == true && dates?.acceptsApplications == false -> ActiveLotteryParticipationState.Closed(
            dates?.daysUntilDrawing ?: 0
        )

        else -> ActiveLotteryParticipationState.Ongoing(dates?.daysUntilDrawing ?: 0)
    }
    val applicationsCount = applications ?: 0
    val ticketsList = tickets ?: emptyList()
    val ticketsCount = ticketsList.size
    // flavor 1 counts applications, flavor 2 counts tickets
    val participation = when ( flavor ?: 0 ) {
        1 -> if (applicationsCount > 0)
            LotteryParticipation.Application(applicationsCount)
        else
            LotteryParticipation.NoParticipation

        2 -> if (ticketsCount > 0)
            LotteryParticipation.Tickets(ticketsCount)
        else
            LotteryParticipation.NoParticipation

        else -> LotteryParticipation.NoParticipation
    }

    return Lottery.Active(
        id = id ?: 0,
        bannerUrl = image ?: "",
        draw = LotteryDraw(
            daysUntilDraw = dates?.daysUntilDrawing ?: 0,
            drawDate = dates?.drawing ?: 0
        ),
        title = title ?: "",
        encouragingText = subtitle ?: "",
        information = summary ?: "",
        lotteryPrizeList = prizes,
        tickets = ticketsList,
        participation = participation,
        activeLotteryParticipationState = state
    )
}

/**
 * Applies the same participation rule as RemoteLottery.toFinishedLottery, but also fills the
 * winners and the winning tickets from the response.
 */
fun RemoteLotteryDetails.toFinishedLottery(): Lottery.Finished {

    val prizes = gifts?.map { it.toLotteryPrize() } ?: emptyList()
    val winnerPrizes = winnerGifts?.map { it.trim() } ?: emptyList()

    val applicationsCount = applications ?: 0
    val ticketsCount = tickets?.size ?: 0
    val participation = when {
        applicationsCount > 0 && ticketsCount == 0 -> LotteryParticipation.Application(applicationsCount)
        applicationsCount <= 0 && ticketsCount > 0 -> LotteryParticipation.Tickets(ticketsCount)
        else -> LotteryParticipation.NoParticipation
    }

    // Each remote winner goes through toLotteryWinner, and an absent winners or winningTickets
    // list becomes empty.
    return Lottery.Finished(
        id = id ?: 0,
        bannerUrl = image ?: "",
        draw = LotteryDraw(
            daysUntilDraw = dates?.daysUntilDrawing ?: 0,
            drawDate = dates?.drawing ?: 0
        ),
        title = title ?: "",
        encouragingText = subtitle ?: "",
        information = summary ?: "",
        lotteryPrizeList = prizes,
        winnerGifts = winnerPrizes,
        participation = participation,
        winners = winners?.map { it.toLotteryWinner() } ?: emptyList(),
        winner = winner ?: false,
        winningTickets = winningTickets ?: emptyList(),
    )
}
