/*
 * Drives card registration and payment at the pump from launch, against a seeded pending pump
 * transaction of 58,41 €. Pages the app puts in its WebViews are fetched here with an OkHttp
 * client that does not follow redirects. Each redirect is offered to the app's WebViewClient, and
 * a null result means the app took over. tapOnPage finds a link or form in the fetched HTML and
 * submits it through that same loop. The helpers build on each other: addCard walks the add-card
 * flow through the card page, and confirmationWithCard signs in, adds a card and reaches the
 * payment confirmation, where each test branches.
 */
package gr.garrorel.payment

import android.net.Uri
import android.view.View
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.widget.CheckBox
import android.widget.EditText
import android.widget.Spinner
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.tabs.TabLayout
import gr.garrorel.home.presentation.HomeActivity
import gr.garrorel.payment.presentation.PaymentActivity
import gr.garrorel.payment_card_connection.presentation.card_generation.CardGenerationActivity
import gr.garrorel.shellsmart.presentation.SplashActivity
import gr.garrorel.testing.AppTest
import gr.garrorel.testing.selectCountry
import gr.garrorel.testing.signIn
import okhttp3.HttpUrl
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import java.time.Year
import gr.garrorel.home.R as HomeR
import gr.garrorel.payment_card_connection.R as CardR
import gr.garrorel.shellsmart.R as AppR

/**
 * Payment cards and payment at the pump, from the app's start as Maria (Greece), whose pump
 * transaction of 58,41 € waits in the stand-in. A WebView loads nothing under Robolectric, so the pages
 * (card page, bank page) are fetched from the stand-in here and each redirect is handed to the
 * WebViewClient the app installed, as the WebView would.
 */
class PaymentTest : AppTest() {
    /**
     * With redirects left off, load sees every Location header and can hand it to the app. With
     * them on, OkHttp would jump to the final page and the app's client would never be asked.
     */
    private val http = OkHttpClient.Builder().followRedirects(false).followSslRedirects(false).build()

    /**
     * The page's final URL is kept so that relative links and form actions can be resolved against
     * it.
     */
    private class Page(val url: String, val html: String)

    /** Loads [url] as the WebView would: a redirect goes to the app's client first; null once the app took one. */
    private fun load(webView: WebView, url: String): Page? {
        // Each pass fetches next. A response without a Location header is the page itself and ends
        // the loop. Otherwise the header is resolved against the current URL, so relative
        // redirects work.
        var next = url
        while (true) {
            val location = http.newCall(Request.Builder().url(next).build()).execute().use { r ->
                r.header("Location") ?: return Page(next, r.body()!!.string())
            }
            next = HttpUrl.get(next).resolve(location).toString()
            // Shaped like a WebView's request for a redirect: main frame, GET, no user gesture.
            val request = object : WebResourceRequest {
                override fun getUrl() = Uri.parse(next)
                override fun isForMainFrame() = true
                override fun isRedirect() = true
                override fun hasGesture() = false
                override fun getMethod() = "GET"
                override fun getRequestHeaders() = emptyMap<String, String>()
            }
            // When the client claims the URL, the flow has returned to the app, so the caller gets
            // null. settle lets the app finish what the client started.
            if (webView.webViewClient.shouldOverrideUrlLoading(webView, request)) return null.also { app.settle() }
        }
    }

    /** Opens the page the app loaded in this WebView, then taps the element [id]: a link, or a form's button (with [typed] fields). */
    private fun tapOnPage(webViewId: Int, id: String, typed: Map<String, String> = emptyMap()): Page? {
        val webView = app.find<WebView>(webViewId)
        // The shadow holds the URL the app last asked the WebView to load, and that URL is fetched
        // here. The !! fails the test if the app intercepts before any page appears.
        val page = load(webView, shadowOf(webView).lastLoadedUrl)!!
        val base = HttpUrl.get(page.url)
        // A link with the id takes priority: its href, with the escaped &amp; turned back into &,
        // is resolved against the page URL and loaded.
        Regex("<a id=\"$id\" href=\"([^\"]+)\"").find(page.html)?.let {
            return load(webView, base.resolve(it.groupValues[1].replace("&amp;", "&")).toString())
        }
        // Otherwise the first form's action, resolved against the page, becomes the base of a GET
        // URL carrying the fields.
        val form = base.resolve(Regex("<form[^>]*action=\"([^\"]+)\"").find(page.html)!!.groupValues[1])!!.newBuilder()
        // Each input with a name and value is sent with its page default unless typed has a value
        // for that name. For example, typed "number" replaces the default number.
        Regex("<input[^>]*name=\"([^\"]+)\" value=\"([^\"]*)\"").findAll(page.html)
            .forEach { form.addQueryParameter(it.groupValues[1], typed[it.groupValues[1]] ?: it.groupValues[2]) }
        // The element carrying the id is the pressed button, so its own name and value are added,
        // as a browser would send them. The !! fails the test when no form or no such button
        // exists.
        Regex("name=\"([^\"]+)\" value=\"([^\"]+)\" id=\"$id\"").find(page.html)!!.let { form.addQueryParameter(it.groupValues[1], it.groupValues[2]) }
        return load(webView, form.build().toString())
    }

    /**
     * Selects home's second tab, the payment cards. A negative position scrolls to the last item,
     * the add tile; with one card and the tile, itemCount 2 gives position 1.
     */
    private fun showCard(position: Int) {
        app.find<TabLayout>(HomeR.id.homeCardsTabLayout).getTabAt(1)!!.select()
        cards().scrollToPosition(if (position < 0) cards().adapter!!.itemCount - 1 else position)
        app.settle()
    }

    private fun cards() = app.find<RecyclerView>(HomeR.id.paymentCardsRecyclerView)

    /** Signs in and opens home's payment cards → "add a card" → the bank's kind → shipping details. */
    private fun shippingDetails() {
        // Stops on the shipping form without filling it, so tests can drive its validation
        // themselves.
        signIn()
        app.launch(SplashActivity::class.java)
        showCard(-1)
        app.click(HomeR.id.addPaymentCardBackgroundLayout).click(CardR.id.chooseCardTypePeiraiwsContainer)
    }

    /** Home's payment cards → "add a card" → the bank's kind → shipping details the first time → the card page. */
    private fun addCard(number: String, kind: Int = CardR.id.chooseCardTypePeiraiwsContainer, expiry: String? = null) {
        showCard(-1)
        app.click(HomeR.id.addPaymentCardBackgroundLayout).click(kind)
        // Address fields are filled only when "Shipping details" is on screen. The consent
        // checkbox and Continue below run in either case.
        if (app.shows("Shipping details")) {
            mapOf(CardR.id.paymentCardShippingAddressTextInputEditText to "Kifisias", CardR.id.paymentCardShippingAddressNumberTextInputEditText to "12",
                CardR.id.paymentCardShippingCityTextInputEditText to "Marousi", CardR.id.paymentCardShippingPostalCodeTextInputEditText to "15123")
                .forEach { (id, text) -> app.find<EditText>(id).setText(text) }
            app.find<Spinner>(CardR.id.paymentCardShippingRegionSpinner).setSelection(1)
        }
        app.find<CheckBox>(CardR.id.saveCardShippingPersonalDataCheckBox).isChecked = true
        app.click(CardR.id.paymentCardShippingContinueTextView)
        // listOfNotNull drops the expiry pair when no expiry is given. A null result means the
        // app's client took the card page's final redirect.
        assertEquals(null, tapOnPage(CardR.id.cardGenerationWebView, "save", listOfNotNull("number" to number, expiry?.let { "expiry" to it }).toMap()))
    }

    /** Signs in, adds a card, taps the payment icon and pays the pending transaction's dialog. */
    private fun confirmationWithCard(number: String = "4111 1111 1111 1111", kind: Int = CardR.id.chooseCardTypePeiraiwsContainer) {
        signIn()
        app.launch(SplashActivity::class.java)
        addCard(number, kind)
        app.click(HomeR.id.logoToolbarPaymentImageView)
        // The pending pump transaction is offered in a dialog before the payment screen opens.
        assertTrue(app.shows("You have a fuelling waiting for payment: 58,41 €!"))
        app.click(HomeR.id.dialogPendingTransactionPayTextView)
        // takeLast(4) gives the masked ending, e.g. "**** 1111" for the default number.
        assertTrue(app.texts().containsAll(listOf("Transaction RC-5003", "58,41 €", "**** ${number.takeLast(4)}")))
    }

    @Test
    fun addsACardThroughTheCardPage() {
        signIn()
        app.launch(SplashActivity::class.java)
        addCard("4111 1111 1111 1111")
        // After the card page, the flow returns to home.
        assertEquals(HomeActivity::class.java, app.activity.javaClass)
        showCard(0)
        assertTrue(app.texts().containsAll(listOf("**** **** **** 1111", "Default")))
    }

    @Test
    fun cardsPageMakesACardDefaultAndDeletesOne() {
        signIn()
        app.launch(SplashActivity::class.java)
        addCard("4111 1111 1111 1111")
        // Adding five to the current year keeps this expiry in the future whenever the test runs.
        addCard("5555 5555 5555 4444", expiry = "01/${Year.now().value + 5}") // listed first: it expires later
        showCard(0)
        assertTrue(app.texts().containsAll(listOf("**** **** **** 4444", "Make default")))
        // The new card is not the default yet, so its selection link makes it the default.
        app.click(HomeR.id.paymentCardSelectionTextView)
        showCard(0)
        assertTrue(app.texts().containsAll(listOf("**** **** **** 4444", "Default")))
        showCard(1)
        assertTrue(app.shows("**** **** **** 1111"))
        app.click(HomeR.id.paymentCardSelectionTextView)
        // After the card at position 1 is made default, the carousel is expected to remain on
        // position 1.
        assertEquals("the carousel stays on the new default", 1, (cards().layoutManager as LinearLayoutManager).findFirstCompletelyVisibleItemPosition())
        // The delete icon lives inside the row, so it is reached through the view holder at
        // position 1, the card just made default.
        cards().findViewHolderForAdapterPosition(1)!!.itemView.findViewById<View>(HomeR.id.paymentCardDeleteImageView)!!.performClick()
        app.settle().click(HomeR.id.dialogDeletePaymentCardContinueTextView)
        showCard(0)
        assertEquals("one card and the add tile", 2, cards().adapter!!.itemCount)
        // With the default deleted, the remaining card takes the default.
        assertTrue(app.texts().containsAll(listOf("**** **** **** 4444", "Default")))
    }

    @Test
    fun paysWithoutPointsOnTheBankPage() {
        confirmationWithCard()
        // Skipping points leads straight to the bank page in paymentWebView.
        app.click(R.id.paymentSubmitTextView).click(R.id.loyaltyNoRedeemSubmitTextView)
        // Paying ends in a redirect the app's client takes, which is why tapOnPage returns null.
        assertEquals(null, tapOnPage(R.id.paymentWebView, "pay"))
        assertTrue(app.texts().containsAll(listOf("Payment complete", "Transaction RC-5003", "**** 1111", "58,41 €")))
        app.click(R.id.paymentResultExitTextView).click(HomeR.id.logoToolbarPaymentImageView)
        // Asking again after exit proves the transaction is settled at the backend, not just on
        // screen.
        assertTrue("paid: nothing pending", app.shows("No pending transaction"))
    }

    @Test
    fun paysPartlyWithPoints() {
        confirmationWithCard()
        app.click(R.id.paymentSubmitTextView)
        // Redeeming 10 € leaves 58,41 − 10,00 = 48,41 € for the card. settle lets the screen
        // recompute before the amounts are read.
        app.find<EditText>(R.id.loyaltyRedeemAmountInputEditText).setText("10")
        app.settle()
        assertTrue(app.texts().containsAll(listOf("10,00 €", "48,41 €")))
        app.click(R.id.loyaltyRedeemSubmitTextView)
        val webView = app.find<WebView>(R.id.paymentWebView)
        // The bank page writes amounts with a decimal point, so 48.41 € there is the same rest
        // charged to the card.
        assertTrue("the bank charges the rest", load(webView, shadowOf(webView).lastLoadedUrl)!!.html.contains("48.41 €"))
        assertEquals(null, tapOnPage(R.id.paymentWebView, "pay"))
        assertTrue(app.shows("Payment complete"))
    }

    @Test
    fun cancelsOnTheBankPage() {
        confirmationWithCard()
        app.click(R.id.paymentSubmitTextView).click(R.id.loyaltyNoRedeemSubmitTextView)
        // Back on the bank page brings up an info dialog, and continuing it cancels the payment
        // and returns home.
        app.activity.onBackPressed()
        app.settle().click(AppR.id.dialogInfoContinueTextView)
        assertEquals(HomeActivity::class.java, app.activity.javaClass)
        app.click(HomeR.id.logoToolbarPaymentImageView)
        assertTrue("cancelled at the pump too", app.shows("No pending transaction"))
    }

    @Test
    fun withoutALoyaltyCardThePaymentIconAsksForOne() {
        // Picks Greece and skips card connection, leaving the user without a loyalty card.
        selectCountry("gr").click(gr.garrorel.card_connection.R.id.skipButton)
        app.click(HomeR.id.logoToolbarPaymentImageView)
        assertTrue(app.texts().containsAll(listOf("No card", "Connect your card to pay at the pump.")))
    }

    @Test
    fun expiredTransactionShowsTheExpiredDialog() {
        confirmationWithCard()
        // half an hour passes at the pump before Pay
        http.newCall(Request.Builder().url("https://mobile-backend.example/MobileApi/stub/PumpTransaction/Elapse?msisdn=306912345678&minutes=31")
            .post(RequestBody.create(null, ByteArray(0))).build()).execute().close()
        app.click(R.id.paymentSubmitTextView)
        assertTrue(app.shows("Transaction expired"))
        // The expiry is reported on the payment screen itself, which stays open.
        assertEquals(PaymentActivity::class.java, app.activity.javaClass)
    }

    @Test
    fun cardOutsideThreeDSecureIsPaidWithoutTheBankPage() {
        // With this card number, payment completes without any bank page; its masked ending is
        // 0005.
        confirmationWithCard("3782 822463 10005")
        app.click(R.id.paymentSubmitTextView).click(R.id.loyaltyNoRedeemSubmitTextView)
        assertTrue(app.texts().containsAll(listOf("Payment complete", "**** 0005")))
    }

    @Test
    fun declineOnTheCardlinkPageShowsTheFailure() {
        // With this card kind, Submit alone opens the bank page, and the page offers a decline
        // link.
        confirmationWithCard("5555 5555 5555 4444", CardR.id.chooseCardTypeCardlinkTextView)
        app.click(R.id.paymentSubmitTextView)
        assertEquals(null, tapOnPage(R.id.paymentWebView, "decline"))
        assertTrue(app.texts().containsAll(listOf("The payment failed", "Your card has not been charged.")))
    }

    @Test
    fun redeemingMoreThanThePointsShowsTheLimit() {
        confirmationWithCard()
        app.click(R.id.paymentSubmitTextView)
        app.find<EditText>(R.id.loyaltyRedeemAmountInputEditText).setText("40")
        app.settle()
        // Asking to redeem 40 € shows the overflow message together with the 25,00 € limit.
        assertTrue(app.texts().containsAll(listOf(app.activity.getString(R.string.payment_overflow_redeem_amount_message), "25,00 €")))
    }

    @Test
    fun uncheckingTheConsentDisablesContinueAgain() {
        shippingDetails()
        // Checking and then unchecking shows that Continue goes back to disabled, not only that it
        // starts disabled.
        app.find<CheckBox>(CardR.id.saveCardShippingPersonalDataCheckBox).apply { isChecked = true; isChecked = false }
        assertFalse("no consent, no Continue", app.find<View>(CardR.id.paymentCardShippingContinueTextView).isEnabled)
    }

    @Test
    fun blankShippingFieldsAndARejectedCardSaveNoCard() {
        shippingDetails()
        app.find<Spinner>(CardR.id.paymentCardShippingRegionSpinner).setSelection(1)
        // The address fields stay blank and the postal code has three digits, so Continue must
        // fail with the fill-form message.
        app.find<EditText>(CardR.id.paymentCardShippingPostalCodeTextInputEditText).setText("151")
        app.find<CheckBox>(CardR.id.saveCardShippingPersonalDataCheckBox).isChecked = true
        app.click(CardR.id.paymentCardShippingContinueTextView)
        assertTrue(app.shows(app.activity.getString(CardR.string.payment_card_connection_error_fill_form)))
        // The error dialog must be dismissed before the fields can be filled in.
        app.openDialog()!!.dismiss()
        mapOf(CardR.id.paymentCardShippingAddressTextInputEditText to "Kifisias", CardR.id.paymentCardShippingAddressNumberTextInputEditText to "12",
            CardR.id.paymentCardShippingCityTextInputEditText to "Marousi", CardR.id.paymentCardShippingPostalCodeTextInputEditText to "15123")
            .forEach { (id, text) -> app.find<EditText>(id).setText(text) }
        app.click(CardR.id.paymentCardShippingContinueTextView)
        // This number is rejected by the card page. The app's client still takes the redirect, so
        // the result is null while the app stays on card generation with a failure dialog.
        assertEquals(null, tapOnPage(CardR.id.cardGenerationWebView, "save", mapOf("number" to "4111 1111 1111 1112")))
        assertEquals(CardGenerationActivity::class.java, app.activity.javaClass)
        app.click(CardR.id.dialogFailedToGenerateCardOkTextView)
        showCard(0)
        // With no masked number on the cards tab, no card was saved.
        assertFalse("no card saved", app.shows("****"))
    }
}
