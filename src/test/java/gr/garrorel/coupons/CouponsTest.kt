package gr.garrorel.coupons

import android.view.View
import android.webkit.WebView
import android.widget.ImageView
import gr.garrorel.testing.AppTest
import gr.garrorel.testing.SeededUser
import gr.garrorel.testing.rewardsScreen
import gr.garrorel.testing.tapRow
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import gr.garrorel.shellsmart.coupons.R as CouponR

/** Coupons and counters, from the app's start (home's side menu). */
class CouponsTest : AppTest() {

    @Test
    fun couponsListDetailsAndTerms() {
        rewardsScreen("Coupons I won")
        assertTrue(app.texts().containsAll(listOf("€3 off fuel", "Discount", "Free coffee", "Gift")))

        app.tapRow(CouponR.id.couponsRecyclerView, "Free coffee")
        assertTrue(app.shows("One filter coffee or espresso.") && app.shows("Valid until "))
        val code = app.find<android.widget.TextView>(CouponR.id.couponDetailsBarcodeTextView).text.toString()
        assertTrue(code.isNotEmpty())
        assertNotNull("Code-128 drawn", app.find<ImageView>(CouponR.id.couponDetailsBarcodeImageView).drawable)

        app.click(CouponR.id.termsTextView)
        val terms = shadowOf(app.find<WebView>(CouponR.id.webview)).lastLoadDataWithBaseURL.data
        assertTrue(terms, terms.contains("Valid in all station shops."))
    }

    /** A coupon of a type the app doesn't know is left out; the user's other coupons still show. */
    @Test
    fun couponOfAnUnknownTypeLeavesTheOthersShown() {
        rewardsScreen("Coupons I won", SeededUser.ANDREAS)
        assertTrue(app.shows("Free air freshener"))
        assertFalse(app.shows("Shop voucher"))
    }

    /** Back from a coupon before its terms arrive: the next coupon's terms sheet shows that coupon's terms. */
    @Test
    fun secondCouponTermsAreItsOwn() {
        rewardsScreen("Coupons I won").tapRow(CouponR.id.couponsRecyclerView, "Free coffee")
        app.find<View>(CouponR.id.termsTextView).performClick()
        app.activity.onBackPressed()
        app.settle().tapRow(CouponR.id.couponsRecyclerView, "€3 off fuel").click(CouponR.id.termsTextView)
        val terms = shadowOf(app.find<WebView>(CouponR.id.webview)).lastLoadDataWithBaseURL.data
        assertTrue(terms, terms.contains("One use per fill-up."))
    }
}
