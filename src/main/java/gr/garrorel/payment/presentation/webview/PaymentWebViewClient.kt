/*
 * Watches page loads inside a payment WebView and reports redirects to known server result pages
 * to a PaymentCallback as success, failure or cancel. Each URL is matched by prefix against
 * addresses built from one base. The callback's Boolean return value decides whether the WebView
 * loads that page, and any other URL loads normally.
 */
package gr.garrorel.payment.presentation.webview

import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient

class PaymentWebViewClient(private val paymentCallback: PaymentCallback): WebViewClient() {

    companion object {
        private val REDIRECT_CARDLINK_SUCCESS = "${"https://webapi.example/MobileApi/".replace("/MobileApi/", "")}/System/PayAtThePump/PaymentSuccess/"
        private val REDIRECT_SUCCESS = "${"https://webapi.example/MobileApi/".replace("/MobileApi/", "")}/System/WinbankValidation/Success3DS/"
        private val REDIRECT_CANCEL = "${"https://webapi.example/MobileApi/".replace("/MobileApi/", "")}/System/PayAtThePump/TransactionCanceled"
        private val REDIRECT_FAILURE = "${"https://webapi.example/MobileApi/".replace("/MobileApi/", "")}/System/PayAtThePump/Failed/"
    }

    override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest?): Boolean {
        // Stays false when a URL matches no prefix, so the WebView loads that URL itself.
        var result = false

        if (request != null) {
            if (request.url.toString().startsWith(REDIRECT_CARDLINK_SUCCESS)) {
                result = paymentCallback.onSuccess()
            } else if (request.url.toString().startsWith(REDIRECT_SUCCESS)) {
                result = paymentCallback.onSuccess()
            } else if (request.url.toString().startsWith(REDIRECT_FAILURE)) {
                result = paymentCallback.onFailure()
            } else if (request.url.toString().startsWith(REDIRECT_CANCEL)) {
                result = paymentCallback.onCancel()
            }
        } else {
            // Reached only when the request is null.
            result = super.shouldOverrideUrlLoading(view, request as WebResourceRequest?)
        }

        return result
    }

    /**
     * Returning true stops the WebView from loading the matched result page.
     */
    interface PaymentCallback {
        fun onCancel(): Boolean
        fun onSuccess(): Boolean
        fun onFailure(): Boolean
    }
}
