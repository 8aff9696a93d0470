/*
 * Exercises transaction rating for a signed-in user in Greece: the list of visits to rate, a
 * visit's details and survey page, what reaching the survey's success page does, and opening the
 * screen from a push. The survey test plays the web page's part itself. It fetches the form with
 * OkHttp, pulls the ticket out of the HTML, posts an answer, and reports each finished page to the
 * WebView's client. The list is then checked after going back, and the points total after a fresh
 * start.
 */
package gr.garrorel.home

import android.content.Intent
import android.view.View
import android.webkit.WebView
import gr.garrorel.home.presentation.feedback.FeedbackActivity
import gr.garrorel.shellsmart.presentation.SplashActivity
import gr.garrorel.testing.AppTest
import gr.garrorel.testing.openMenu
import gr.garrorel.testing.signIn
import gr.garrorel.testing.startedBy
import gr.garrorel.testing.tapRow
import okhttp3.FormBody
import okhttp3.OkHttpClient
import okhttp3.Request
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** Rating a transaction, from home's side menu as a signed-in user in Greece. */
class FeedbackTest : AppTest() {
    /**
     * The visit's row title, used both to open the visit and to check whether it is still listed.
     */
    private val visit = "Unleaded 95 - 35 litres"

    private fun openFeedback() {
        signIn()
        app.launch(SplashActivity::class.java).openMenu("Your opinion")
        assertTrue(app.activity is FeedbackActivity)
    }

    private fun openSurvey(): WebView {
        openFeedback()
        // The visit is opened from its row, and start loads the survey into the screen's web view,
        // which is returned for the shadow checks.
        app.tapRow(R.id.recycler, visit).click(R.id.startButton)
        return app.find(R.id.webview)
    }

    @Test
    fun listShowsTheVisitsToRateAndTheInfo() {
        openFeedback()
        assertTrue(app.texts().containsAll(listOf("Maria Papadopoulou", visit, "70")))
        app.click(R.id.infoImage)
        assertTrue(app.shows("You can rate each visit once."))
    }

    @Test
    fun detailsShowTheVisitAndStartOpensTheSurvey() {
        val survey = openSurvey()
        assertTrue(app.texts().containsAll(listOf("1003", "R-5010", "70043100000000017")))
        assertEquals("https://mobile-backend.example/MobileApi/Pages/Terms?key=0005", app.startedBy(R.id.terms).dataString)
        assertTrue(shadowOf(survey).lastLoadedUrl.startsWith("https://mobile-backend.example/MobileApi/Survey/Form?ticket="))
    }

    @Test
    fun reachingTheSuccessPageMarksTheVisitRatedAndItLeavesTheList() {
        val survey = openSurvey()
        val client = shadowOf(survey).webViewClient
        val form = shadowOf(survey).lastLoadedUrl
        // Reporting the form page as finished is what the WebView would do after loading it; this
        // alone must record no mark request.
        client.onPageFinished(survey, form)
        app.settle()
        assertNull("the survey's own page marks nothing", backend.lastRequest("VoiceOfCustomer/MarkTransactionRated"))

        // the user answers the survey; the page's form leads to the success page
        val http = OkHttpClient()
        // The regex takes the value of the input named ticket from the form's HTML; the !! fails
        // the test if the form has none.
        val ticket = Regex("name=\"ticket\" value=\"([^\"]+)\"")
            .find(http.newCall(Request.Builder().url(form).build()).execute().body()!!.string())!!.groupValues[1]
        val answer = FormBody.Builder().add("ticket", ticket).add("rating", "5").build()
        val done = http.newCall(Request.Builder().url("https://mobile-backend.example/MobileApi/Survey/Submit").post(answer).build()).execute()
        // done.request() is the final request of the call, after any redirect, so its URL is the
        // page the submit ended on; that URL is reported to the client as the finished page.
        client.onPageFinished(survey, done.request().url().toString())
        app.settle()

        app.activity.onBackPressed()
        app.settle()
        assertTrue(app.shows("All rated") && !app.shows(visit))
        app.launch(SplashActivity::class.java)
        // 1.320 is 70 above the 1.250 that HomeTest shows for its default user, and 70 is the
        // figure the visit list shows.
        assertTrue("the rating's points, synced into the profile", app.shows("1.320 points"))
    }

    private fun openFromPush(transactionId: String) {
        signIn()
        app.launch(SplashActivity::class.java)
        // as the success dialog and the feedback push open it
        val intent = Intent(RuntimeEnvironment.getApplication(), FeedbackActivity::class.java)
            .putExtra("TRANSACTION_ID", transactionId).putExtra("TRANSACTION_IS_FOR_FEEDBACK", true)
        app.launch(FeedbackActivity::class.java, intent)
    }

    @Test
    fun aVisitNoLongerToRateShowsTheStandInError() {
        // The backend no longer offers this transaction for rating, so its error message shows in
        // place of the visit.
        openFromPush("VOC0000") // a visit rated meanwhile
        assertTrue(app.shows("Not found."))
        assertFalse(app.shows(visit))
    }

    @Test
    fun termsOfAVisitNoLongerToRateOpenNothing() {
        openFromPush("VOC0000")
        app.find<View>(R.id.terms).performClick()
        // peekNextStartedActivity reads without removing; null means the terms tap started
        // nothing.
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity())
    }

    @Test
    fun leavingTheSurveyOfAPushedVisitShowsTheList() {
        openFromPush("VOC5010")
        app.click(R.id.startButton)
        app.activity.onBackPressed()
        // Back during the survey asks for confirmation; choosing yes leaves the survey and shows
        // the list, which still holds the visit.
        app.settle().click(gr.garrorel.shellsmart.R.id.dialogYesTextView)
        assertTrue(app.shows(visit))
    }
}
