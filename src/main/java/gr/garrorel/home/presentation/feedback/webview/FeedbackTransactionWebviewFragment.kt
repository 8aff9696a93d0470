/*
 * Shows one transaction's feedback page in a WebView and reports the outcome to the
 * activity-scoped FeedbackViewModel. newInstance stores the page URL, a success URL and the
 * transaction ID as arguments. onViewCreated clears cookies and cache, configures the WebView and
 * its client, and then loads the page URL. The client reports a navigation to a "search" URL as a
 * feedback error and marks the transaction rated once a finished page matches the success URL.
 */
package gr.garrorel.home.presentation.feedback.webview

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.CookieManager
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.core.os.bundleOf
import gr.garrorel.home.databinding.FragmentTransactionWebviewBinding
import gr.garrorel.home.di.homeKoinModule
import gr.garrorel.home.presentation.feedback.FeedbackViewModel
import gr.garrorel.shellsmart.framework.base.BaseKoinFragment
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel

class FeedbackTransactionWebviewFragment: BaseKoinFragment<FragmentTransactionWebviewBinding>(
    homeKoinModule
) {

    private val viewModel: FeedbackTransactionWebviewViewModel by viewModel()

    private val parentViewModel: FeedbackViewModel by sharedViewModel()

    override fun inflateViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): FragmentTransactionWebviewBinding {
        // attachToParent is false because the fragment framework adds the returned root to the
        // container itself.
        return FragmentTransactionWebviewBinding.inflate(inflater, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setupViews()
        observeViewModel()
    }

    private fun setupViews() {
        // The settings and client are in place before loadUrl, so the first page already uses them
        // and its finish event reaches onPageFinished.
        setupWebview()
        // Without a PARAM_URL argument no page loads, so onPageFinished never runs to hide the
        // progress bar.
        arguments?.getString(PARAM_URL)?.let {
            binding.webview.loadUrl(it)
        }
    }

    private fun setupWebview() {
        val webview = binding.webview

        // Cookies are wiped and the wipe is flushed to storage, so the page starts without cookies
        // left from earlier sessions.
        CookieManager.getInstance().removeAllCookies(null)
        CookieManager.getInstance().flush()

        webview.settings.apply {
            javaScriptEnabled = true
            useWideViewPort = false
            domStorageEnabled = false
            databaseEnabled = false
            allowFileAccess = false
            allowFileAccessFromFileURLs = true
            cacheMode = WebSettings.LOAD_NO_CACHE
            webview.clearCache(true)
        }

        webview.webViewClient = object : WebViewClient() {

            // Both branches return false, so the WebView loads every URL itself; the search check
            // only adds the error report.
            override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
                // Navigation to a search page is reported as a feedback error
                return if (url.contains("search")) {
                    parentViewModel.feedbackError()
                    false
                } else {
                    false
                }
            }

            override fun onPageFinished(view: WebView, url: String?) {
                super.onPageFinished(view, url)
                // Reaching the success URL marks the transaction as rated
                url?.let {
                    // Example: with a success URL of ".../done", a finished URL of ".../done?x=1"
                    // matches through contains, while a missing or empty success URL never
                    // matches.
                    if (arguments?.getString(PARAM_SUCCESS_URL).let { successUrl -> !successUrl.isNullOrEmpty() && it.contains(successUrl) }) {
                        parentViewModel.markTransactionRated(arguments?.getString(TRANSACTION_ID) ?: "")
                    }
                }
                // Runs on every finished page, whether or not the URL matched.
                binding.progressBar.visibility = View.GONE
            }
        }
    }

    private fun observeViewModel() {

    }


    companion object {

        const val PARAM_URL = "PARAM_URL"
        const val TRANSACTION_ID = "TRANSACTION_ID"
        const val PARAM_SUCCESS_URL = "PARAM_SUCCESS_URL"
        fun newInstance(url: String, successUrl: String, transactionId: String): FeedbackTransactionWebviewFragment {
            return FeedbackTransactionWebviewFragment().apply {
                arguments = bundleOf(
                        PARAM_URL to url,
                    PARAM_SUCCESS_URL to successUrl,
                    TRANSACTION_ID to transactionId
                )
            }
        }
    }
}
