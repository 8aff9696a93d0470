/*
 * Opens the Counters screen from home's side menu and checks each counter's title with its
 * progress, then the first counter's details.
 */
package gr.garrorel.coupons

import androidx.recyclerview.widget.RecyclerView
import gr.garrorel.testing.AppTest
import gr.garrorel.testing.rewardsScreen
import org.junit.Assert.assertTrue
import org.junit.Test

/** Counters, from the app's start (home's side menu → "Counters"). */
class CountersTest : AppTest() {
    @Test
    fun countersListAndDetails() {
        rewardsScreen("Counters")
        assertTrue(listOf("Coffee", "3/5", "Car wash", "1/4", "Fill-up", "7/10").all { app.shows(it) })
        // The first row is clicked through its view holder, and the !! fails if position 0 was
        // never laid out; settle then lets the details appear.
        app.find<RecyclerView>(R.id.countersRecyclerView).findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        app.settle()
        assertTrue(app.texts().containsAll(listOf("5 coffees = 1 free", "3/5", "2", "coffees to go", "Every 5 coffees, the next one is free.")))
    }
}
