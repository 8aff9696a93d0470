/*
 * Exercises the two message inboxes and the side menu's unread counts, driven from launch through
 * AppTest. The app's own inbox opens a details screen that renders the message HTML in a WebView.
 * With Marketing Cloud turned on for the user, pushes are fed straight into the app's messaging
 * service. A different inbox activity then lists them, and its rows load a URL. The badge test
 * relaunches home after each read and compares the counts shown in the menu rows.
 */
package gr.garrorel.messages

import android.webkit.WebView
import com.google.firebase.messaging.RemoteMessage
import com.salesforce.marketingcloud.MarketingCloudSdk
import gr.garrorel.messages.presentation.details.MessageDetailsActivity
import gr.garrorel.messages.presentation.salesforce.SalesForceMessagesActivity
import gr.garrorel.shellsmart.framework.notifications.CoralFirebaseMessagingService
import gr.garrorel.shellsmart.presentation.SplashActivity
import gr.garrorel.testing.AppTest
import gr.garrorel.testing.homeSignedOut
import gr.garrorel.testing.openMenu
import gr.garrorel.testing.pull
import gr.garrorel.testing.row
import gr.garrorel.testing.signIn
import gr.garrorel.testing.tapRow
import gr.garrorel.testing.textsOf
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import gr.garrorel.home.R as HomeR

class MessagesTest : AppTest() {

    /**
     * Runs after every test, whichever inbox it used, so SDK state set up during a launch does not
     * leak into the next test.
     */
    @After
    fun stopMarketingCloud() = MarketingCloudSdk.tearDown()

    /**
     * Under Robolectric the WebView renders nothing, but its shadow records what was loaded, and
     * the tests check that instead.
     */
    private fun details() = shadowOf(app.find<WebView>(R.id.messagesDetailsWebView))

    @Test
    fun inboxShowsReadsAndDeletesMessages() {
        signIn()
        app.launch(SplashActivity::class.java).openMenu("Messages")
        assertTrue(app.shows("Coffee is on us") && app.shows("Terms updated"))

        app.tapRow(R.id.messagesRecyclerView, "Coffee is on us")
        assertTrue(app.activity is MessageDetailsActivity && app.shows("Coffee is on us"))
        // Inline message content goes through loadDataWithBaseURL, so the shadow's last data holds
        // the message body.
        assertTrue(details().lastLoadDataWithBaseURL.data.contains("Coffee for €1 with every fill-up."))

        app.activity.onBackPressed()
        // Edit mode turns a row tap into a delete, so this tap removes "Terms updated".
        app.click(R.id.editButton).tapRow(R.id.messagesRecyclerView, "Terms updated")
        assertFalse(app.shows("Terms updated"))
        // Refreshing reloads the list from the backend, which proves the deletion was stored and
        // not only dropped from the screen.
        app.pull(R.id.messagesSwipeRefreshLayout)
        assertTrue(app.shows("Coffee is on us") && !app.shows("Terms updated"))
    }

    @Test
    fun marketingCloudInboxListsNewestFirstReadsAndDeletes() {
        // The flag is keyed on the msisdn of the user signIn returns. It must be set before launch
        // so the app picks the Marketing Cloud inbox.
        backend.setMarketingCloud(signIn().msisdn, true)
        app.launch(SplashActivity::class.java)
        // Builds the messaging service directly and calls onMessageReceived, just as a delivered
        // push would.
        val push = Robolectric.buildService(CoralFirebaseMessagingService::class.java).create().get()
        // Messages are sent in id order, each dated daysAgo days before now at 86 400 000 ms per
        // day. mc-1 is 3 days old and mc-3 only 1 day old, so newest first reads mc-3, mc-2, mc-1.
        for ((id, daysAgo) in listOf("mc-1" to 3, "mc-2" to 2, "mc-3" to 1)) {
            // As the assertions below show, alert becomes the row's title and _od the URL the row
            // opens. _sd, the send time in epoch milliseconds, is what sets the order.
            push.onMessageReceived(RemoteMessage.Builder("app@fcm.example").addData("_m", id).addData("alert", "Offer $id")
                .addData("_od", "https://www.loyalty-app.example/inbox/$id")
                .addData("_sd", (System.currentTimeMillis() - daysAgo * 86_400_000L).toString()).build())
        }
        app.settle().openMenu("Messages")
        assertTrue(app.activity is SalesForceMessagesActivity)
        // Only rows starting with "Offer" are kept, so other texts in the list cannot disturb the
        // order check.
        assertEquals(listOf("Offer mc-3", "Offer mc-2", "Offer mc-1"), textsOf(app.find(R.id.messagesRecyclerView)).filter { it.startsWith("Offer") })

        app.tapRow(R.id.messagesRecyclerView, "Offer mc-1")
        // These messages open by URL, so the shadow's last loaded URL is checked rather than
        // loaded data.
        assertEquals("https://www.loyalty-app.example/inbox/mc-1", details().lastLoadedUrl)
        app.activity.onBackPressed()
        // The extra id taps the row's delete icon instead of opening the message.
        app.settle().tapRow(R.id.messagesRecyclerView, "Offer mc-3", R.id.deleteImage)
        app.pull(R.id.messagesSwipeRefreshLayout)
        assertTrue(app.shows("Offer mc-2") && !app.shows("Offer mc-3"))

        // one message left unread: the side menu counts it
        app.launch(SplashActivity::class.java)
        // mc-1 was read and mc-3 deleted, so mc-2 is the single unread message.
        assertTrue(textsOf(app.row(HomeR.id.categoryRecyclerView, "Messages")).contains("1"))
    }

    @Test
    fun readingLowersTheMenuBadges() {
        signIn()
        app.launch(SplashActivity::class.java)
        // A menu row's texts are its title followed by its unread count, and the seeded user
        // starts with two unread in each list.
        assertEquals(listOf("Messages", "2"), textsOf(app.row(HomeR.id.categoryRecyclerView, "Messages")))
        assertEquals(listOf("News", "2"), textsOf(app.row(HomeR.id.categoryRecyclerView, "News")))

        // Opening one unread item in each list must lower each count by exactly one.
        app.openMenu("Messages").tapRow(R.id.messagesRecyclerView, "Terms updated")
        app.launch(SplashActivity::class.java).openMenu("News").tapRow(gr.garrorel.news.R.id.newsRecyclerView, "Pay at the pump")
        // Launching again rebuilds home, so the menu reloads its counts.
        app.launch(SplashActivity::class.java)
        assertEquals(listOf("Messages", "1"), textsOf(app.row(HomeR.id.categoryRecyclerView, "Messages")))
        assertEquals(listOf("News", "1"), textsOf(app.row(HomeR.id.categoryRecyclerView, "News")))
    }

    @Test
    fun signedOutUserReadsAMessage() {
        // Even signed out, the app's own inbox lists messages and opens them in the same details
        // screen.
        homeSignedOut().openMenu("Messages").tapRow(R.id.messagesRecyclerView, "Terms updated")
        assertTrue(app.activity is MessageDetailsActivity && app.shows("Terms updated"))
        assertTrue(details().lastLoadDataWithBaseURL.data.contains("The programme terms have been updated."))
    }
}
