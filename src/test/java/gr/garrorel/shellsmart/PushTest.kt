/*
 * Drives the app's Firebase messaging service with intents built by hand and checks what each kind
 * of push leads to: a notification whose tap opens a given screen, an in-app dialog or home item
 * while the app is in front, a hand-off to the Marketing Cloud SDK, or nothing at all. Each test
 * signs a seeded user in and then calls push or deliver, which build the service fresh and settle
 * the app afterwards. Notifications are read back from the shadowed NotificationManager.
 * tapNotification replays the saved content intent through the launcher activity.
 */
package gr.garrorel.shellsmart

import android.app.ActivityManager
import android.app.Notification
import android.app.NotificationManager
import android.content.Intent
import android.os.Process
import com.salesforce.marketingcloud.MarketingCloudSdk
import gr.garrorel.lotteries.presentation.LotteriesActivity
import gr.garrorel.messages.presentation.details.MessageDetailsActivity
import gr.garrorel.payment.presentation.PaymentActivity
import gr.garrorel.shellsmart.data.salesforce.SalesForceInboxRepository
import gr.garrorel.shellsmart.framework.notifications.CoralFirebaseMessagingService
import gr.garrorel.shellsmart.presentation.SplashActivity
import gr.garrorel.testing.AppTest
import gr.garrorel.testing.SeededUser
import gr.garrorel.testing.attachProcessLifecycle
import gr.garrorel.testing.leaveApp
import gr.garrorel.testing.signIn
import gr.garrorel.testing.stopTop
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** Push notifications: the manifest's messaging service, given what the push SDK hands it. */
class PushTest : AppTest() {

    /**
     * Must run before any activity starts. Otherwise ProcessLifecycleOwner stays bound to the
     * first test's application, and the service cannot tell whether this test's app is in front or
     * away.
     */
    @Before
    fun followTheAppsForeground() = attachProcessLifecycle()

    /** As on a device: the SDK starts the service and passes it the intent its receiver got. */
    private fun deliver(intent: Intent) {
        // A new service instance is created for every delivery and handleIntent is called on it
        // directly. settle then lets the work the service posts reach the screen.
        Robolectric.buildService(CoralFirebaseMessagingService::class.java).create().get().handleIntent(intent)
        app.settle()
    }

    /** A push message with the data fields the app reads (type, id, message, ...). */
    private fun push(vararg data: Pair<String, String>) =
        deliver(Intent("com.google.android.c2dm.intent.RECEIVE").apply { data.forEach { (k, v) -> putExtra(k, v) } })

    /**
     * Read again on every access, so a check made after a push sees every notification posted so
     * far in this test.
     */
    private val notifications: List<Notification>
        get() = shadowOf(RuntimeEnvironment.getApplication().getSystemService(NotificationManager::class.java)).allNotifications

    /** Taps the one notification shown: its deep link starts the launcher activity, which stays below the screen it opens. */
    private fun tapNotification() {
        // single() fails the test when no notification or more than one is shown. savedIntent is
        // the intent wrapped by the notification's PendingIntent.
        val tap = shadowOf(notifications.single().contentIntent).savedIntent
        // Not settling at launch lets stopTop stop the launcher first. The settle that follows
        // then starts the activity the launcher asked for.
        app.launch(SplashActivity::class.java, tap, settle = false).stopTop().settle()
    }

    @Test
    fun tokenIsRegisteredAndAMessagePushOpensTheMessage() {
        signIn()
        // A NEW_TOKEN intent makes the service register the token. The Notifications/Put request
        // must carry the token as Handle and the signed-in user's id as Tags.
        deliver(Intent("com.google.firebase.messaging.NEW_TOKEN").putExtra("token", "push-token-1"))
        val registration = backend.lastRequest("Notifications/Put")!!
        assertEquals("push-token-1", registration.query("Handle"))
        assertEquals("UserID-1001", registration.query("Tags"))

        // The push carries only the text "A gift for you". The details screen's "Coffee is on us"
        // must come from message 1 itself, so the id is what the tap resolves.
        push("type" to "1", "id" to "1", "message" to "A gift for you")
        tapNotification()
        assertEquals(MessageDetailsActivity::class.java, app.activity.javaClass)
        assertTrue(app.shows("Coffee is on us"))
    }

    @Test
    fun transactionPushInTheForegroundShowsTheSuccessfulTransactionDialog() {
        signIn(SeededUser.ANDREAS)
        // Launching first keeps the app in front, so the transaction push shows a dialog on screen
        // instead of a notification. Tapping continue must close it.
        app.launch(SplashActivity::class.java)
        push("type" to "3", "id" to "T-1", "message" to "Thank you for your visit")
        assertTrue(app.shows("Your transaction was completed successfully."))
        app.click(R.id.continueTransactionTextView)
        assertNull(app.openDialog())
    }

    @Test
    fun lotteryPushWhileTheAppIsAwayOpensTheDraw() {
        signIn()
        // leaveApp stops every started activity, putting the process in the background, so the
        // lottery push posts a notification whose tap opens the draw screen.
        app.leaveApp()
        push("type" to "5", "id" to "1", "message" to "You are a winner")
        tapNotification()
        assertEquals(LotteriesActivity::class.java, app.activity.javaClass)
        assertTrue(app.shows("Summer draw"))
    }

    @Test
    fun paymentPushWhileTheAppIsAwayOpensThatTransactionsPayment() {
        signIn()
        app.launch(SplashActivity::class.java).leaveApp()
        // The pending transaction is created after the app is away, and its id travels in
        // transactionId, not id. For example, PT0042 minus its first two characters gives the
        // expected text "Transaction RC-0042".
        val transaction = backend.addPendingTransaction(SeededUser.MARIA.msisdn)
        push("type" to "4", "transactionId" to transaction, "message" to "Your fuelling waits for payment")
        tapNotification()
        assertEquals(PaymentActivity::class.java, app.activity.javaClass)
        // the stand-in's receipt number of pump transaction PTnnnn is RC-nnnn
        assertTrue(app.texts().toString(), app.shows("Transaction RC-${transaction.drop(2)}"))
    }

    @Test
    fun couponWinPushInTheForegroundShowsTheWinOnHome() {
        signIn(SeededUser.ANDREAS)
        app.launch(SplashActivity::class.java)
        // The win's date must appear on home as "Valid until 31/12/2026", and no system
        // notification may be posted.
        push("type" to "6", "id" to "7", "title" to "You won", "message" to "A free coffee", "date" to "31/12/2026")
        assertTrue(app.shows("A free coffee") && app.shows("Valid until 31/12/2026"))
        assertTrue(notifications.isEmpty())
    }

    @Test
    fun marketingCloudPushGoesToItsSdkForUsersWhoHaveIt() {
        // Set before signIn, so the sign-in already finds the user with Marketing Cloud. The
        // finally tears the SDK down so that its state does not reach later tests.
        backend.setMarketingCloud(SeededUser.MARIA.msisdn, true)
        signIn()
        try {
            // This message is handled by the SDK. Its alert becomes the notification text, and its
            // title becomes the subject of the one message in SalesForceInboxRepository.
            push("_m" to "sf-1", "title" to "Spring offers", "alert" to "Double points all week")
            assertEquals("Double points all week", notifications.single().extras.getString(Notification.EXTRA_TEXT))
            assertEquals(listOf("Spring offers"), GlobalContext.get().get<SalesForceInboxRepository>().messages.map { it.subject() })
        } finally {
            MarketingCloudSdk.tearDown()
        }
    }

    @Test
    fun marketingCloudPushWhoseImageFailsToLoadIsStillShown() {
        backend.setMarketingCloud(SeededUser.MARIA.msisdn, true)
        signIn()
        try {
            // The image at _mediaUrl cannot be loaded, but the notification must still appear with
            // its alert as the text.
            push("_m" to "sf-2", "alert" to "Double points all week", "_mediaUrl" to "http://127.0.0.1:1/none.png")
            assertEquals("Double points all week", notifications.single().extras.getString(Notification.EXTRA_TEXT))
        } finally {
            MarketingCloudSdk.tearDown()
        }
    }

    @Test
    fun notificationOnlyPushInTheForegroundShowsItsBody() {
        signIn()
        app.launch(SplashActivity::class.java)
        // the platform reports the app's process in front, so the push SDK hands the message to the app
        shadowOf(RuntimeEnvironment.getApplication().getSystemService(ActivityManager::class.java)).setProcesses(listOf(
            ActivityManager.RunningAppProcessInfo().apply { pid = Process.myPid(); importance = ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND }))
        // The gcm.n.* keys make this a notification message rather than a data-only one. Its body
        // must end up as the posted notification's text.
        push("gcm.n.e" to "1", "gcm.n.body" to "Station closed today")
        assertEquals("Station closed today", notifications.single().extras.getString(Notification.EXTRA_TEXT))
    }

    @Test
    fun pushWithAnIdThatIsNoNumberShowsNothing() {
        signIn()
        val crashes = mutableListOf<Throwable>()
        val handler = Thread.getDefaultUncaughtExceptionHandler()
        // Exceptions thrown on any thread while the push is handled reach this handler and are
        // collected instead of lost. The previous handler is put back in finally.
        Thread.setDefaultUncaughtExceptionHandler { _, e -> crashes += e }
        try {
            push("type" to "2", "id" to "news-7", "message" to "New station")
        } finally {
            Thread.setDefaultUncaughtExceptionHandler(handler)
        }
        // "news-7" is not a number. The service must absorb that: no crash is recorded and no
        // notification is posted.
        assertEquals(emptyList<Throwable>(), crashes)
        assertTrue(notifications.isEmpty())
    }
}
