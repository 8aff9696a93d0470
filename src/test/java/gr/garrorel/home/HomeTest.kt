/*
 * Drives the home screen from the app's start, signed in and signed out: banner, loyalty card,
 * badge, tabs, side menu, offers, reward tiles, the e-shop web view and a transaction push. Most
 * tests begin with home(), which signs in a seeded user and launches the splash screen. tab() then
 * selects a home tab by index and lets the UI settle. E-shop checks compare the WebView's last
 * loaded URL with links that carry the tracking query, and outgoing intents are read from
 * Robolectric shadows. The tests for the Cyprus user check what differs from Greece.
 */
package gr.garrorel.home

import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.view.View
import android.webkit.WebView
import android.widget.ImageView
import android.widget.TextView
import com.google.android.material.tabs.TabLayout
import com.google.firebase.messaging.RemoteMessage
import gr.garrorel.account.presentation.AccountActivity
import gr.garrorel.card_connection.presentation.WelcomeActivity
import gr.garrorel.counters.presentation.CountersActivity
import gr.garrorel.coupons.presentation.CouponsActivity
import gr.garrorel.help.presentation.HelpActivity
import gr.garrorel.home.presentation.HomeActivity
import gr.garrorel.home.presentation.eshop.EshopActivity
import gr.garrorel.home.presentation.feedback.FeedbackActivity
import gr.garrorel.home.presentation.tabs.offers.details.OfferDetailsActivity
import gr.garrorel.lotteries.presentation.LotteriesActivity
import gr.garrorel.messages.presentation.MessagesActivity
import gr.garrorel.news.presentation.NewsActivity
import gr.garrorel.shellsmart.framework.notifications.CoralFirebaseMessagingService
import gr.garrorel.shellsmart.presentation.SplashActivity
import gr.garrorel.testing.AppTest
import gr.garrorel.testing.SeededUser
import gr.garrorel.testing.homeSignedOut
import gr.garrorel.testing.openMenu
import gr.garrorel.testing.row
import gr.garrorel.testing.signIn
import gr.garrorel.testing.startedBy
import gr.garrorel.testing.tapRow
import gr.garrorel.testing.textsOf
import gr.garrorel.wheel_of_fortune.presentation.SpinActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNotSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

/** Home screen, side menu, loyalty card, offers, rewards tab, e-shop (from the app's start). */
class HomeTest : AppTest() {
    /**
     * Query that e-shop URLs must end with, joined by ? when the link has no query (as in the
     * eshop/gr URL) and by & when it has one (as in ?id=2).
     */
    private val tracking = "iswebview=true&utm_source=ShellApp&utm_medium=button"

    private fun home(user: SeededUser = SeededUser.MARIA) {
        signIn(user)
        app.launch(SplashActivity::class.java)
        // A signed-in start must skip country selection and welcome; asserting HomeActivity here
        // makes a setup failure show at its source.
        assertTrue(app.activity is HomeActivity)
    }

    private fun tab(position: Int) {
        // The tests here use index 1 for the rewards tiles and index 2 for the e-shop; the !!
        // fails if no tab exists at that index.
        app.find<TabLayout>(R.id.homeTabLayout).getTabAt(position)!!.select()
        app.settle()
    }

    private fun eshopUrl() = shadowOf(app.find<WebView>(R.id.eshopWebView)).lastLoadedUrl

    @Test
    fun homeShowsBannerCardTabsAndBadgeFromTheStandIn() {
        home()
        assertTrue(app.find<View>(R.id.homeBannerFrameLayout).isShown)
        assertNotNull("banner image loaded", app.find<ImageView>(R.id.homeBannerImageView).drawable)
        assertTrue(app.texts().containsAll(listOf("Maria Papadopoulou", "1.250 points", "Offers", "Rewards", "E-shop", "Stations")))
        assertEquals("messages and news unread", "4", app.find<TextView>(R.id.badgeHomeTextView).text.toString())
        assertTrue("the user's pending terms", app.shows("New terms"))
    }

    @Test
    fun transactionPushShowsTheSuccessDialogAndItsOpinionLinkOpensTheRating() {
        home()
        // Robolectric builds the messaging service, and a RemoteMessage is fed to it directly, as
        // Firebase would deliver it; the data map carries a type, the transaction id and a
        // message.
        val push = Robolectric.buildService(CoralFirebaseMessagingService::class.java).create().get()
        push.onMessageReceived(RemoteMessage.Builder("app@fcm.example").addData("type", "3").addData("id", "VOC5010").addData("message", "Thank you").build())
        app.settle()
        assertTrue(app.shows("Your transaction was completed successfully."))
        // The dialog's opinion link opens FeedbackActivity on the pushed transaction, whose
        // reference R-5010 must show.
        app.click(gr.garrorel.shellsmart.R.id.opinionTextView)
        assertTrue(app.activity is FeedbackActivity && app.shows("R-5010"))
    }

    @Test
    fun everySideMenuEntryOpensItsScreen() {
        home()
        assertEquals("a new feature shows its label", listOf("Draws", "New"), textsOf(app.row(R.id.categoryRecyclerView, "Draws")))
        val first = app.activity
        val entries = listOf(
            "My account" to AccountActivity::class.java, "Messages" to MessagesActivity::class.java,
            "News" to NewsActivity::class.java, "E-shop" to EshopActivity::class.java, "Draws" to LotteriesActivity::class.java,
            "Counters" to CountersActivity::class.java, "Coupons I won" to CouponsActivity::class.java,
            "Wheel of Fortune" to SpinActivity::class.java, "Your opinion" to FeedbackActivity::class.java,
            "Help" to HelpActivity::class.java, "Home" to HomeActivity::class.java,
        )
        // Each entry is opened from the side menu in turn; every screen except home is finished
        // after its check, so the next menu opens from home again.
        for ((title, screen) in entries) {
            app.openMenu(title)
            assertEquals(title, screen, app.activity.javaClass)
            if (screen != HomeActivity::class.java) app.activity.finish()
            app.settle()
        }
        // The last entry, Home, must start a new HomeActivity instead of bringing back the first
        // one, so the two instances differ.
        assertNotSame("Home starts home afresh", first, app.activity)
    }

    @Test
    fun cardFlipsToTheBarcodeAndLongPressCopiesTheNumber() {
        home()
        // Tapping the card hides the card face and shows the barcode side, with the card number as
        // text.
        app.click(R.id.homeCardImageView)
        assertEquals(View.GONE, app.find<View>(R.id.loyaltyCardGroup).visibility)
        assertTrue(app.find<View>(R.id.barcodeRelativeLayout).isShown)
        assertNotNull("Code-128 drawn", app.find<ImageView>(R.id.barcodeImageView).drawable)
        assertEquals("70043100000000017", app.find<TextView>(R.id.isbnTextView).text.toString())
        // A long press on the copy icon puts the number on the clipboard and shows an overlay;
        // settle runs before the clipboard is read.
        app.find<View>(R.id.isbnCopyIcon).performLongClick()
        app.settle()
        val clipboard = app.activity.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        assertEquals("70043100000000017", clipboard.primaryClip!!.getItemAt(0).text)
        assertTrue("copied overlay", app.find<View>(R.id.activityOverlay).isShown)
    }

    @Test
    fun signedOutCardLeadsToWelcomeAndFeedbackTileToTheWebPage() {
        homeSignedOut("gr")
        app.click(R.id.homeCardImageView)
        // Signed out, the card leads to welcome instead of flipping; finishing welcome returns to
        // home for the next check.
        assertTrue(app.activity is WelcomeActivity)
        app.activity.finish()
        app.settle()
        // When signed out, the feedback tile on the rewards tab opens the web page in a browser;
        // in rewardTilesOpenTheirScreens, signed in, the same tile opens FeedbackActivity.
        tab(1)
        val browser = app.startedBy(R.id.feedback)
        assertEquals(Intent.ACTION_VIEW, browser.action)
        assertEquals("https://webapi.example/feedback", browser.dataString)
    }

    @Test
    fun offerOpensItsDetails() {
        home()
        app.tapRow(R.id.offerRecyclerView, "Coffee for €1")
        assertTrue(app.activity is OfferDetailsActivity && app.shows("Coffee for €1"))
        // The offer's body is HTML loaded into a WebView, so the image path and the description
        // are looked for in the loaded data.
        val html = shadowOf(app.find<WebView>(R.id.contentOfferTextView)).lastLoadDataWithBaseURL.data
        assertTrue("details image and description", html.contains("Images/offer2d.png") && html.contains("your coffee costs only €1"))
    }

    @Test
    fun rewardTilesOpenTheirScreens() {
        home()
        tab(1)
        val tiles = listOf(
            R.id.coupons to CouponsActivity::class.java, R.id.counters to CountersActivity::class.java,
            R.id.wheel to SpinActivity::class.java, R.id.lotteries to LotteriesActivity::class.java,
            R.id.feedback to FeedbackActivity::class.java,
        )
        for ((tile, screen) in tiles) {
            app.click(tile)
            assertEquals(screen, app.activity.javaClass)
            app.activity.finish()
            app.settle()
        }
    }

    @Test
    fun eshopOpensFromTheTabAndTheBannerWithTrackingParameters() {
        home()
        tab(2)
        assertEquals("https://webapi.example/eshop/gr?$tracking", eshopUrl())
        val page = app.find<WebView>(R.id.eshopWebView)
        // shouldOverrideUrlLoading is called directly to play a link tap in the page; the link
        // already has ?id=2, so the tracking query is appended after &.
        shadowOf(page).webViewClient.shouldOverrideUrlLoading(page, "https://webapi.example/eshop/gr/item?id=2")
        assertEquals("a link keeps the tracking", "https://webapi.example/eshop/gr/item?id=2&$tracking", eshopUrl())
        // A tel link goes to the dialler instead, and the e-shop page keeps the URL it last
        // loaded.
        shadowOf(page).webViewClient.shouldOverrideUrlLoading(page, "tel:2100000000")
        assertEquals("a phone link opens the dialler", "tel:2100000000", shadowOf(app.activity).nextStartedActivity.dataString)
        assertEquals("https://webapi.example/eshop/gr/item?id=2&$tracking", eshopUrl())
        app.activity.finish()
        // Finishing the e-shop returns to home, where the banner opens the e-shop on its own item
        // link, id=1, again with the tracking query.
        app.settle().click(R.id.homeBannerFrameLayout)
        assertEquals("https://webapi.example/eshop/gr/item?id=1&$tracking", eshopUrl())
    }

    @Test
    fun bannerWithAnOfferAndNoLinkOpensTheOffer() {
        home(SeededUser.ANDREAS)
        // This user's banner carries an offer and no link, so the tap opens that offer's details
        // rather than the e-shop.
        app.click(R.id.homeBannerFrameLayout)
        assertTrue(app.activity is OfferDetailsActivity && app.shows("Triple points at weekends"))
    }

    @Test
    fun cyprusHomeHasTheCatalogueNoPaymentCardsAndFeedbackOnTheWeb() {
        home(SeededUser.ANDREAS)
        // The cards tab layout is hidden for a user in Cyprus.
        assertEquals(View.GONE, app.find<View>(R.id.homeCardsTabLayout).visibility)
        tab(1)
        assertEquals("rating is in the app for Greece only", "https://webapi.example/feedback", app.startedBy(R.id.feedback).dataString)
        tab(2)
        assertEquals("https://webapi.example/eshop/cy?$tracking", eshopUrl())
    }
}
