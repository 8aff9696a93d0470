/*
 * Web view client that reports the start and finish of a page load through pageLoading. It passes
 * every link navigation decision to overrideAction and returns that callback's Boolean to the web
 * view unchanged.
 */
package gr.garrorel.home.presentation.tabs.offers.details

import android.graphics.Bitmap
import android.webkit.WebView
import android.webkit.WebViewClient

class OfferDetailsWebViewClient(
    private val pageLoading: (Boolean) -> Unit,
    private val overrideAction: (String) -> Boolean
    ): WebViewClient() {

    override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
        super.onPageStarted(view, url, favicon)
        pageLoading.invoke(true)
    }

    override fun onPageFinished(view: WebView?, url: String?) {
        super.onPageFinished(view, url)
        pageLoading.invoke(false)
    }

    override fun shouldOverrideUrlLoading(view: WebView?, url: String): Boolean {
        return overrideAction(url)
    }

}
