/*
 * Passes WebView events to the activity. Page start and finish show and hide the loader, and taps
 * on http or https links go to onLoadExternal instead of loading in place.
 */
package gr.garrorel.messages.presentation.details

import android.graphics.Bitmap
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient

internal class MessageDetailsWebViewClient(
        private val toggleLoad: (Boolean) -> Unit,
        private val onLoadExternal: (String) -> Unit
) : WebViewClient() {

    override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
        super.onPageStarted(view, url, favicon)
        toggleLoad(true)
    }

    override fun onPageFinished(view: WebView?, url: String?) {
        super.onPageFinished(view, url)
        toggleLoad(false)
    }

    override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest?): Boolean {
        // A null request becomes the text "null", which matches neither prefix, so the method
        // returns false.
        return request?.url.toString().let { requestUrl ->
            if (requestUrl.startsWith("http") || requestUrl.startsWith("https")) {
                onLoadExternal(requestUrl)
                // Returning true stops the WebView from navigating. Returning false lets it handle
                // other schemes itself, such as a mailto: link.
                true
            } else {
                false
            }
        }
    }
}
