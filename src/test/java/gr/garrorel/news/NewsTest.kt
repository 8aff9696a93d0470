/*
 * Covers the news list and the path from a news push to that item's details. The first test
 * reaches the list signed out, refreshes it and opens an item whose HTML the WebView shadow
 * records. The second hands a push to the app's messaging service and takes the PendingIntent of
 * the notification it posts. It then replays that intent into the splash activity and watches
 * activity creation to find the details screen the intent leads to.
 */
package gr.garrorel.news

import android.app.Activity
import android.app.Application
import android.app.NotificationManager
import android.content.Context
import android.os.Bundle
import android.webkit.WebView
import com.google.firebase.messaging.RemoteMessage
import gr.garrorel.news.presentation.details.NewsDetailsActivity
import gr.garrorel.shellsmart.framework.notifications.CoralFirebaseMessagingService
import gr.garrorel.shellsmart.presentation.SplashActivity
import gr.garrorel.testing.AppTest
import gr.garrorel.testing.homeSignedOut
import gr.garrorel.testing.openMenu
import gr.garrorel.testing.pull
import gr.garrorel.testing.tapRow
import gr.garrorel.testing.textsOf
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

class NewsTest : AppTest() {

    @Test
    fun newsListAndDetails() {
        // The pull to refresh loads the items before the list is read.
        homeSignedOut().openMenu("News").pull(R.id.newsSwipeRefreshLayout)
        assertTrue(app.shows("New station in Glyfada") && app.shows("Pay from the app without going to the till."))

        app.tapRow(R.id.newsRecyclerView, "New station in Glyfada")
        assertTrue(app.activity is NewsDetailsActivity && app.shows("New station in Glyfada"))
        val page = shadowOf(app.find<WebView>(R.id.newsDetailsWebView)).lastLoadDataWithBaseURL.data
        assertTrue(page.contains("Our new station in Glyfada is open 24 hours a day."))
    }

    @Test
    fun newsPushOpensTheItem() {
        homeSignedOut()
        val push = Robolectric.buildService(CoralFirebaseMessagingService::class.java).create().get()
        // The payload's type and id decide which item the tap opens. The details are expected to
        // show the item with id "2", not the "Big news" message text.
        push.onMessageReceived(RemoteMessage.Builder("app@fcm.example").addData("type", "2").addData("id", "2")
            .addData("message", "Big news").build())
        // Lets the service finish posting its notification before the manager is queried.
        app.settle()
        val manager = RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        // The notification's content intent is a PendingIntent, and its shadow keeps the wrapped
        // intent a tap would deliver.
        val tap = shadowOf(shadowOf(manager).allNotifications.last().contentIntent).savedIntents.last()

        // the screen the tap opens (AppDriver keeps running the splash below it, which goes on home)
        val opened = mutableListOf<Activity>()
        // Registered before the launch so every activity created by it is recorded, including one
        // that app.activity does not point at.
        RuntimeEnvironment.getApplication().registerActivityLifecycleCallbacks(object : Application.ActivityLifecycleCallbacks {
            override fun onActivityCreated(activity: Activity, state: Bundle?) { opened += activity }
            override fun onActivityStarted(activity: Activity) {}
            override fun onActivityResumed(activity: Activity) {}
            override fun onActivityPaused(activity: Activity) {}
            override fun onActivityStopped(activity: Activity) {}
            override fun onActivitySaveInstanceState(activity: Activity, state: Bundle) {}
            override fun onActivityDestroyed(activity: Activity) {}
        })
        // Launching the splash with the tap's intent mirrors opening the app from the
        // notification.
        app.launch(SplashActivity::class.java, tap)
        // single fails if the details screen was created zero times or more than once.
        val details = opened.filterIsInstance<NewsDetailsActivity>().single()
        assertTrue(textsOf(details.window.decorView).contains("Pay at the pump"))
    }
}
