/*
 * Drives the lotteries screens from launch through the shared AppTest harness, asserting only on
 * visible text. Each test opens "Draws" with rewardsScreen, then reads row texts and taps rows in
 * the active or the finished list. The active-list test goes from a card to its details, then its
 * tickets dialog, then its terms. The finished-list test moves between years and opens both a
 * winner's and a non-winner's details. Every expected string comes from the data seeded for the
 * signed-in user, so changing that data changes these assertions.
 */
package gr.garrorel.lotteries

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import gr.garrorel.testing.AppTest
import gr.garrorel.testing.SeededUser
import gr.garrorel.testing.rewardsScreen
import gr.garrorel.testing.tap
import gr.garrorel.testing.row
import gr.garrorel.testing.tapRow
import gr.garrorel.testing.textsOf
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

/** Lotteries, from the app's start (home's side menu → "Draws"). */
class LotteriesTest : AppTest() {
    @Test
    fun activeLotteryDetailsTicketsAndTerms() {
        // Leaves the draws list as the current screen, and every later lookup depends on that.
        rewardsScreen("Draws")
        // entries closed, draw still to come: the card with the countdown and the user's tickets
        val closed = textsOf(app.row(R.id.activeLotteriesRecyclerView, "Autumn draw"))
        // The collected texts are passed as the failure message so a failed check shows the whole
        // row. "3" and "tickets" are separate views, so they are checked as separate entries.
        assertTrue(closed.toString(), closed.containsAll(listOf("The draw takes place in 3 days", "3", "tickets")))
        // The third argument picks the row's own "go to lottery" view to tap, not the row as a
        // whole.
        app.tapRow(R.id.activeLotteriesRecyclerView, "Win a car", R.id.activeLotteryGoToLotteryTextView)
        assertTrue(app.texts().containsAll(listOf("Win a car", "Grand draw", "40 days until the draw", "A car")))
        val tickets = textsOf(app.find(R.id.activeLotteryDetailsParticipationsLayout))
        assertTrue(tickets.toString(), tickets.containsAll(listOf("2", "tickets")))

        app.click(R.id.activeLotteryDetailsParticipationSeeTicketsTextView)
        assertTrue(app.shows("B-5531") && app.shows("B-5532"))
        // The tickets open in a dialog, which must be dismissed before the terms link beneath it
        // can take a click.
        app.openDialog()!!.dismiss()
        // settle lets the dismissal finish before the next click lands.
        app.settle().click(R.id.activeLotteryDetailsTermsTextView)
        assertTrue(app.shows("Terms of the grand draw."))
    }

    /** A draw whose entries closed, with no entry of this user, says so instead of counting days. */
    @Test
    fun closedDrawWithoutEntriesSaysEntriesAreClosed() {
        // Signs in as another seeded user who has no ticket in the closed winter draw.
        rewardsScreen("Draws", SeededUser.ANDREAS)
        val closed = textsOf(app.row(R.id.activeLotteriesRecyclerView, "Winter draw"))
        assertTrue(closed.toString(), closed.contains("Entries are closed"))
    }

    /** Newest year first, "previous year" loads the next; the user's winning draw opens the winner details. */
    @Test
    fun finishedLotteriesByYearWinnerAndNotWinner() {
        // The finished list opens on the newest year. "Previous" swaps in the year before, which
        // holds the spring draw but not the Christmas one.
        rewardsScreen("Draws").tap("Previous")
        assertTrue(app.shows("Spring draw") && !app.shows("Christmas draw"))
        app.tapRow(R.id.finishedLotteriesRecyclerView, "Spring draw", R.id.finishedLotteryWinnerGoToLotteryTextView)
        assertTrue(app.texts().containsAll(listOf("You won: Scooter", "Ticket number A-1042", "1. M. P.")))
        // Only this user's own winning ticket may appear, never another winner's ticket number.
        assertFalse("another winner's ticket", app.shows("A-2219"))
        app.activity.onBackPressed()

        // The next-year button sits in the list's last row. The list must be scrolled to the end
        // and laid out before the button exists in the view tree.
        val list = app.settle().find<RecyclerView>(R.id.finishedLotteriesRecyclerView)
        list.scrollToPosition(list.adapter!!.itemCount - 1)
        app.settle()
        list.findViewById<View>(R.id.lotteryFinishedNextYearButton)!!.performClick()
        // Back in the newer year, this user did not win the Christmas draw, so its row offers the
        // not-winner link instead.
        app.settle().tapRow(R.id.finishedLotteriesRecyclerView, "Christmas draw", R.id.finishedLotteryNotWinnerGoToLotteryTextView)
        assertTrue(app.texts().containsAll(listOf("Christmas draw", "1. G. A.", "€100 gift card")))
        assertFalse(app.shows("You won"))
    }
}
