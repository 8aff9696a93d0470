/*
 * Drives the wheel of fortune through the launched app and checks what each screen shows. One test
 * spins until the remaining-spins badge reads "0" and then checks that the gift history holds one
 * row per spin. Another opens the wheel's terms from the info icon. The third starts signed out
 * and checks that the wheel's, the coupons' and the counters' panels each lead to WelcomeActivity.
 */
package gr.garrorel.wheel_of_fortune

import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import gr.garrorel.card_connection.presentation.WelcomeActivity
import gr.garrorel.shellsmart.presentation.SplashActivity
import gr.garrorel.testing.AppTest
import gr.garrorel.testing.homeSignedOut
import gr.garrorel.testing.openMenu
import gr.garrorel.testing.pull
import gr.garrorel.testing.rewardsScreen
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

/** The wheel of fortune, from the app's start (home's side menu → "Wheel of Fortune"). */
class WheelOfFortuneTest : AppTest() {
    /**
     * The badge is read as text, so the checks below compare strings such as "3" and "0".
     */
    private fun spinsLeft() = app.find<TextView>(R.id.spinRemainBadgeTextView).text.toString()

    @Test
    fun spinsUntilNoneLeftThenTheGiftHistoryHoldsEachResult() {
        rewardsScreen("Wheel of Fortune")
        assertEquals("3", spinsLeft())
        var spins = 0
        // The cap of 20 spins ends the loop even if the badge never reaches "0", so a stuck count
        // fails later instead of hanging. Starting from "3", three passes are expected.
        while (spinsLeft() != "0" && spins < 20) {
            app.click(R.id.spinTabLayout)
            // Either outcome dialog passes. The on-screen texts are the failure message, so a
            // failure shows what was on screen.
            assertTrue(app.texts().toString(), app.shows("Congratulations! You won: ") || app.shows("No win this time"))
            app.click(R.id.dialogSpinWinCloseImageView)
            // The count goes up before the check because the gift badge should equal the spins
            // made so far. After the first spin it reads "1".
            spins++
            assertEquals(spins.toString(), app.find<TextView>(R.id.spinGiftBadgeTextView).text.toString())
        }
        // One more spin with none left shows the no-spins message instead of an outcome. That
        // dialog is dismissed directly before the gift screen is opened.
        app.click(R.id.spinTabLayout)
        assertTrue(app.shows("No spins left"))
        app.openDialog()!!.dismiss()

        // Pulling to refresh reloads the history before its rows are counted against the spins
        // made above.
        app.settle().click(R.id.spinGiftImageView).pull(R.id.swipe_refresh_layout)
        assertEquals(spins, app.find<RecyclerView>(R.id.giftRecyclerView).adapter!!.itemCount)
    }

    @Test
    fun termsIconOpensTheWheelTerms() {
        rewardsScreen("Wheel of Fortune").click(R.id.spinIconInfo)
        assertTrue(app.shows("Wheel of Fortune terms"))
    }

    /** Signed out, the wheel's, the coupons' and the counters' panels lead to welcome; the counters' terms row opens 0006. */
    @Test
    fun signedOutPanelsLeadToWelcome() {
        homeSignedOut().openMenu("Wheel of Fortune").click(R.id.spinsAccountNotLoggedinLayout)
        assertEquals(WelcomeActivity::class.java, app.activity.javaClass)
        // Each panel is reached from a new SplashActivity launch, because the previous click left
        // the app on WelcomeActivity.
        app.launch(SplashActivity::class.java).openMenu("Coupons I won").click(gr.garrorel.shellsmart.coupons.R.id.couponsAccountNotLoggedinLayout)
        assertEquals(WelcomeActivity::class.java, app.activity.javaClass)
        app.launch(SplashActivity::class.java).openMenu("Counters").click(gr.garrorel.coupons.R.id.termsLayout)
        assertTrue("terms sheet 0006", app.shows("Counter terms"))
        // The terms sheet is dismissed and the screen settled before the counters' signed-out
        // panel is clicked.
        app.openDialog()!!.dismiss()
        app.settle().click(gr.garrorel.coupons.R.id.countersAccountNotLoggedinLayout)
        assertEquals(WelcomeActivity::class.java, app.activity.javaClass)
    }
}
