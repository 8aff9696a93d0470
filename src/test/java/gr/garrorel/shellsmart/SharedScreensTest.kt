/*
 * Checks screens shared across features against the running app: the locale-change receiver, the
 * updated-terms screen shown after launch, its link into the terms sheet, acceptance online and
 * offline, and the GDPR consent page. Tests sign a seeded user in, launch the splash activity and
 * drive the screen through the AppDriver. They then assert on view texts, on requests the backend
 * recorded, or on state read from repositories out of Koin. Acceptance is judged by the keys the
 * terms repository still reports as pending, not by the screen alone.
 */
package gr.garrorel.shellsmart

import android.content.Intent
import android.net.ConnectivityManager
import android.os.Looper
import android.text.Spanned
import android.text.style.ClickableSpan
import android.webkit.WebView
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import gr.garrorel.card_connection.domain.entities.Validation
import gr.garrorel.card_connection.domain.usecases.ValidateUseCase
import gr.garrorel.core.domain.entities.Gdpr
import gr.garrorel.core.domain.repositories.UserPreferencesRepository
import gr.garrorel.shellsmart.data.terms.TermsRepository
import gr.garrorel.shellsmart.presentation.SplashActivity
import gr.garrorel.shellsmart.presentation.gdpr.GdprActivity
import gr.garrorel.string_resolver.StringResolver
import gr.garrorel.testing.AppTest
import gr.garrorel.testing.SeededUser
import gr.garrorel.testing.selectCountry
import gr.garrorel.testing.signIn
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.koin.core.context.GlobalContext
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.util.Locale

/** Locale change, the terms sheet, updated required terms and the GDPR documents. */
class SharedScreensTest : AppTest() {

    /**
     * Null when the repository returns no map. An empty list means every required term has been
     * accepted.
     */
    private fun pendingTermKeys() = runBlocking { GlobalContext.get().get<TermsRepository>().getUserPendingRequiredTerms()?.keys }

    @Test
    fun localeChangeStoresTheLanguageAndSyncsTheTextsAgain() {
        app.launch(SplashActivity::class.java)
        val before = Locale.getDefault()
        try {
            // The default locale is switched to Greek before the broadcast so that the receiver
            // sees el. It is restored in finally so later tests keep their locale.
            Locale.setDefault(Locale("el", "GR"))
            RuntimeEnvironment.getApplication().sendBroadcast(Intent(Intent.ACTION_LOCALE_CHANGED))
            // Idling the main looper must finish within 200_000_000 ns (200 ms). A receiver that
            // ran the text sync on the main thread would hold it for the whole sync.
            val start = System.nanoTime()
            shadowOf(Looper.getMainLooper()).idle()
            assertTrue("the main thread is not held for the sync", System.nanoTime() - start < 200_000_000L)
            // After settling, the loop polls the resolved title up to 200 times at 50 ms each,
            // about 10 s, until the background sync has stored the Greek texts.
            app.settle()
            // the receiver stores the language and syncs off the main thread
            repeat(200) { if (runBlocking { StringResolver("Mobile_update_terms_title") } != "Νέοι όροι") Thread.sleep(50) }
        } finally {
            Locale.setDefault(before)
        }
        val preferences = GlobalContext.get().get<UserPreferencesRepository>()
        assertEquals(1, runBlocking { preferences.userPreferencesFlow.first().selectedLanguage })
        assertEquals("Νέοι όροι", runBlocking { StringResolver("Mobile_update_terms_title") })
    }

    @Test
    fun linkInTheUpdatedTermsOpensTheTermsSheetOfItsKey() {
        signIn()
        app.launch(SplashActivity::class.java)
        // The updated-terms body must hold exactly one ClickableSpan. Clicking it must open the
        // sheet for that term's key, with the title "Pay at the pump" and the term's text loaded
        // into the WebView.
        val body = app.find<TextView>(R.id.body)
        (body.text as Spanned).getSpans(0, body.text.length, ClickableSpan::class.java).single().onClick(body)
        app.settle()
        assertEquals("Pay at the pump", app.find<TextView>(R.id.title).text.toString())
        assertTrue(shadowOf(app.find<WebView>(R.id.webview)).lastLoadDataWithBaseURL.data.contains("The terms of paying at the pump."))
    }

    @Test
    fun acceptingUpdatedTermsMarksThemRead() {
        signIn()
        // Accepting sends the single pending key 0009 to Customer/MarkUserRequiredTermsAsRead,
        // after which the repository reports no pending keys.
        app.launch(SplashActivity::class.java).click(R.id.acceptButton)
        assertEquals("0009", backend.lastRequest("Customer/MarkUserRequiredTermsAsRead")!!.query("keys"))
        assertEquals(emptyList<String>(), pendingTermKeys())
    }

    @Test
    fun acceptingUpdatedTermsOfflineKeepsThemPending() {
        signIn()
        app.launch(SplashActivity::class.java)
        val connectivity = shadowOf(app.activity.getSystemService(ConnectivityManager::class.java))
        // The current network info is kept so it can be put back after the click. While it is null
        // the app sees no connection, shows no dialog and leaves key 0009 pending.
        val network = app.activity.getSystemService(ConnectivityManager::class.java)!!.activeNetworkInfo
        connectivity.setActiveNetworkInfo(null)
        app.click(R.id.acceptButton)
        assertNull(app.openDialog())
        connectivity.setActiveNetworkInfo(network)
        assertEquals(listOf("0009"), pendingTermKeys())
    }

    @Test
    fun gdprLinkShowsTheBundledDocumentOfTheUsersCountry() {
        // a user who has not yet agreed to the processing of personal data is asked on home
        val user = SeededUser.ANDREAS
        selectCountry(user.country)
        // The consents go through ValidateUseCase in two steps, first the msisdn and then the OTP
        // the backend issued. Because informationProcessing is false, that consent is still open
        // when home loads.
        val consents = Gdpr(loyaltyCommunications = true, terms = true, informationProcessing = false)
        runBlocking {
            val validate = GlobalContext.get().get<ValidateUseCase>()
            validate(consents, Validation.Msisdn(user.msisdn, user.email, user.birthDate))
            validate(consents, Validation.Otp(backend.lastOtp(user.msisdn)!!, user.msisdn))
        }
        // The consent text opens GdprActivity with the page bundled for the user's country. The
        // file name is cut from the loaded URL and read from the assets to prove the page exists
        // and is the Cyprus one.
        app.launch(SplashActivity::class.java).click(R.id.checkboxInformationProcessingTextView)
        val gdpr = app.activity as GdprActivity
        assertEquals("Personal data", (gdpr as AppCompatActivity).supportActionBar!!.title)
        val url = shadowOf(app.find<WebView>(R.id.gdprWebView)).lastLoadedUrl
        assertEquals("file:///android_asset/PrivacyPolicyShellCyprus.html", url)
        val page = gdpr.assets.open(url.substringAfterLast('/')).bufferedReader().readText()
        assertTrue(page.contains("Personal data policy (Cyprus)"))
    }
}
