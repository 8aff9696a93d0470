/*
 * Makes the WebView show the activity's loader while a page loads. It also diverts link navigation
 * to a callback instead of following it inside the view.
 */
package gr.garrorel.news.presentation.details

import android.graphics.Bitmap
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient

class NewsDetailsWebViewClient(
    private val toggleLoader: (Boolean) -> Unit,
    private val onLoadExternal: (String) -> Unit,
) :
    WebViewClient() {

    override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
        super.onPageStarted(view, url, favicon)
        // This pairs with onPageFinished, so the loader is visible only while a page is loading.
        toggleLoader(true)
    }

    override fun onPageFinished(view: WebView?, url: String?) {
        super.onPageFinished(view, url)
        toggleLoader(false)
    }

    // Web links are handed off to an external app instead of loading in the WebView.
    override fun shouldOverrideUrlLoading(
        view: WebView?,
        request: WebResourceRequest?,
    ): Boolean {
        // A null request or URL becomes an empty string and returns false, so the WebView handles
        // it. Any URL starting with "http", https included, goes to onLoadExternal and returns
        // true, which stops the WebView from loading it itself.
        return request?.url?.toString().orEmpty().let { url ->
            when {
                url.startsWith("http") || url.startsWith("https") -> {
                    onLoadExternal(url)
                    true
                }
                else -> false
            }
        }
    }
}
