/*
 * Covers the Help screen, reached signed out from home's side menu: its menu, the user guide for
 * each country, FAQs loaded from the backend with offline handling, the terms page, the contact
 * actions and the about screen. Each test starts from help(), which takes the country so that
 * Greece and Cyprus can differ, and then chains calls on the returned AppDriver. Outgoing dialler,
 * browser and maps intents are read back from Robolectric's shadow application, which records the
 * activities the app asked to start instead of launching them.
 */
package gr.garrorel.help

import android.Manifest
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.ConnectivityManager
import android.os.Looper
import android.view.View
import android.webkit.WebView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import androidx.viewpager.widget.ViewPager
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.WhichButton
import com.afollestad.materialdialogs.actions.getActionButton
import gr.garrorel.testing.AppDriver
import gr.garrorel.testing.AppTest
import gr.garrorel.testing.homeSignedOut
import gr.garrorel.testing.openMenu
import gr.garrorel.testing.pull
import gr.garrorel.testing.row
import gr.garrorel.testing.showsSoon
import gr.garrorel.testing.tapRow
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import gr.garrorel.shellsmart.R as AppR

class HelpTest : AppTest() {

    /**
     * Defaults to Greece; returning the driver lets a test chain straight into a help menu row.
     */
    private fun help(country: String = "gr"): AppDriver = homeSignedOut(country).openMenu("Help")

    /** The activity the app asked the platform to start last (a dialer, browser or maps app here). */
    private fun started(): Intent = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity

    @Test
    fun menuHasFiveItems() {
        help()
        assertTrue(listOf("User guide", "FAQ", "Terms of use", "Contact", "About").all { app.shows(it) })
    }

    @Test
    fun userGuideHasNinePagesInGreece() {
        val pager = help().tapRow(R.id.helpMenuRecyclerView, "User guide").find<ViewPager>(R.id.helpIntroductionViewPager)
        assertEquals(9, pager.adapter!!.count)
        // Index 8 is the last of the nine pages; settle lets the pager render it before its
        // closing text is looked for.
        pager.currentItem = 8
        assertTrue(app.settle().shows("Tell us what you think."))
    }

    @Test
    fun userGuideHasEightPagesInCyprus() {
        val pager = help("cy").tapRow(R.id.helpMenuRecyclerView, "User guide").find<ViewPager>(R.id.helpIntroductionViewPager)
        assertEquals(8, pager.adapter!!.count)
        // Cyprus has one page fewer, so its last page is index 7, and it ends with the same text.
        pager.currentItem = 7
        assertTrue(app.settle().shows("Tell us what you think."))
    }

    @Test
    fun faqsComeFromTheBackendAndExpand() {
        help().tapRow(R.id.helpMenuRecyclerView, "FAQ")
        assertTrue(app.shows("How do I earn points?") && app.shows("Does my card work in Cyprus?"))
        // Only the questions the backend sent for this country are listed, and the answers stay
        // hidden until their question is tapped.
        assertFalse(app.shows("Does my card work in Greece?") || app.shows("With every fuel or shop purchase"))
        // Here the tap lands on the row's questionLayout rather than on the row as a whole.
        app.tapRow(R.id.faqRecyclerView, "How do I earn points?", R.id.questionLayout)
        assertTrue(app.shows("With every fuel or shop purchase when you show your card."))
    }

    @Test
    fun faqsWithoutConnectionShowTheirViewAndRefreshLater() {
        help()
        val network = shadowOf(RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager)
        // The network goes down before the FAQ row is clicked, so the first load has no
        // connection; the no-connection message and the progress layout then both show.
        network.setDefaultNetworkActive(false)
        app.row(R.id.helpMenuRecyclerView, "FAQ").performClick()
        assertTrue(app.showsSoon("No internet connection."))
        assertEquals(View.VISIBLE, app.find<View>(R.id.networkingProgressRelativeLayout).visibility)

        network.setDefaultNetworkActive(true)
        // Pulling to refresh after the network returns loads the FAQs again; afterwards the
        // refresh indicator has stopped and the progress layout is gone.
        app.pull(R.id.swipe_refresh_layout)
        assertTrue(app.shows("How do I earn points?") && !app.find<SwipeRefreshLayout>(R.id.swipe_refresh_layout).isRefreshing)
        assertEquals(View.GONE, app.find<View>(R.id.networkingProgressRelativeLayout).visibility)
    }

    @Test
    fun termsShowTheTermsOfUse() {
        help().tapRow(R.id.helpMenuRecyclerView, "Terms of use")
        assertTrue(app.shows("Terms of use"))
        assertTrue(shadowOf(app.find<WebView>(AppR.id.webview)).lastLoadDataWithBaseURL.data.contains("The terms of use of the app."))
    }

    @Test
    fun contactCallsOpensTheWebsiteAndDirections() {
        help().tapRow(R.id.helpMenuRecyclerView, "Contact")
        val activity = app.activity
        app.click(R.id.phoneTextView)
        val asked = shadowOf(activity).lastRequestedPermission
        // Tapping the phone number first asks for CALL_PHONE; single() fails if any other
        // permission was asked for with it.
        assertEquals(Manifest.permission.CALL_PHONE, asked.requestedPermissions.single())
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CALL_PHONE)
        // The grant is recorded on the shadow application, and then the activity's result callback
        // runs with the request code it used, as if the user had allowed the call.
        activity.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, intArrayOf(PackageManager.PERMISSION_GRANTED))
        app.settle()
        assertTrue(app.shows("Call customer service"))
        (app.openDialog() as MaterialDialog).getActionButton(WhichButton.POSITIVE).performClick()
        assertEquals("tel:2100000000", started().let { assertEquals(Intent.ACTION_CALL, it.action); it.dataString })

        app.find<View>(R.id.websiteTextView).performClick()
        assertEquals("https://www.loyalty-app.example/", started().dataString)
        app.find<View>(R.id.stationDetailsDirectionsImageView).performClick()
        // The directions intent is read only after the main looper has run its pending tasks.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("google.navigation:q=37.9838,23.7275", started().dataString)
    }

    @Test
    fun aboutShowsTheAppVersion() {
        help().tapRow(R.id.helpMenuRecyclerView, "About")
        // The expected version comes from the package manager, so the test follows whatever
        // version the build sets.
        val version = app.activity.packageManager.getPackageInfo(app.activity.packageName, 0).versionName
        assertTrue(app.shows("App version") && app.shows(version!!))
    }
}
