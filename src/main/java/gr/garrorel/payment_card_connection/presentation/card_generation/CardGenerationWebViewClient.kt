/*
 * Watches navigation inside the card generation WebView, reports loading state and turns three
 * redirect URL prefixes into calls on a CardGenerationCallback. onPageStarted forwards true to
 * pageLoading and onPageFinished forwards false. shouldOverrideUrlLoading checks each requested
 * URL against the success, error and cancel prefixes in that order. A success redirect must carry
 * all four query parameters before the callback is told. The callback's Boolean becomes the
 * WebView's answer on whether to skip loading that URL.
 */
package gr.garrorel.payment_card_connection.presentation.card_generation

import android.graphics.Bitmap
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient

internal class CardGenerationWebViewClient(
    private val cardGenerationCallback: CardGenerationCallback,
    private val pageLoading: (Boolean) -> Unit
) : WebViewClient() {

    companion object {
        /**
         * Each prefix is built by deleting the /MobileApi/ segment from the base URL and appending
         * a path, so it points at the host root rather than the API folder.
         */
        private val REDIRECT_SUCCESS = "https://service.example/MobileApi/".replace("/MobileApi/", "") + "/System/CardTokenGeneration/IsCompleted"
        private val REDIRECT_CANCEL = "https://service.example/MobileApi/".replace("/MobileApi/", "") + "/System/PayAtThePump/TransactionCanceled"
        private val REDIRECT_ERROR = "https://service.example/MobileApi/".replace("/MobileApi/", "") + "/System/PayAtThePump/Failed"
        private const val PARAMETER_CARD_TOKEN = "cardToken"
        private const val PARAMETER_TOKENIZED_CARD = "tokenizedCard"
        private const val PARAMETER_EXPIRE_DATE = "expireDate"
        private const val PARAMETER_CARD_TYPE = "cardType"
    }

    override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
        super.onPageStarted(view, url, favicon)
        pageLoading(true)
    }

    override fun onPageFinished(view: WebView?, url: String?) {
        super.onPageFinished(view, url)
        pageLoading(false)
    }

    override fun shouldOverrideUrlLoading(
        view: WebView?,
        request: WebResourceRequest?
    ): Boolean {

        // A null request skips all matching and defers to the default WebViewClient decision.
        return if (request != null) {
            when {
                // Matching is by prefix, so any query string after the path does not change which
                // branch runs. The first branch that matches wins.
                request.url.toString().startsWith(REDIRECT_SUCCESS) -> {
                    //Case: Success
                    val cardToken = request.url.getQueryParameter(PARAMETER_CARD_TOKEN)
                    // If any of the four parameters is absent, the redirect is not reported and
                    // the default decision is returned, so the URL is treated as an ordinary
                    // navigation.
                    if (cardToken != null) {
                        val tokenizedCard = request.url.getQueryParameter(PARAMETER_TOKENIZED_CARD)
                        if (tokenizedCard != null) {
                            val expireDate = request.url.getQueryParameter(PARAMETER_EXPIRE_DATE)
                            if (expireDate != null) {
                                // The cardType query parameter is read as the card domain and
                                // parsed to Int for onSuccess.
                                val cardDomain = request.url.getQueryParameter(PARAMETER_CARD_TYPE)
                                if (cardDomain != null) {
                                    cardGenerationCallback.onSuccess(
                                        cardToken,
                                        tokenizedCard,
                                        expireDate,
                                        cardDomain.toInt()
                                    )
                                } else {
                                    super.shouldOverrideUrlLoading(view, request)
                                }
                            } else {
                                super.shouldOverrideUrlLoading(view, request)
                            }
                        } else {
                            super.shouldOverrideUrlLoading(view, request)
                        }
                    } else {
                        super.shouldOverrideUrlLoading(view, request)
                    }
                }
                request.url.toString().startsWith(REDIRECT_ERROR) -> {
                    //Case: Failure
                    cardGenerationCallback.onFailure()
                }
                request.url.toString().startsWith(REDIRECT_CANCEL) -> {
                    //Case: Cancel
                    cardGenerationCallback.onCancel()
                }
                else -> false
            }
        } else {
            super.shouldOverrideUrlLoading(view, request as WebResourceRequest?)
        }
    }

    /**
     * Each method's result is returned straight from shouldOverrideUrlLoading. True stops the
     * WebView from loading the redirect, and false lets it load.
     */
    interface CardGenerationCallback {
        fun onSuccess(
            cardToken: String,
            tokenizedCard: String,
            expireDate: String,
            cardDomain: Int
        ): Boolean

        fun onFailure(): Boolean
        fun onCancel(): Boolean
    }
}
