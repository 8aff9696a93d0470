/*
 * Displays a URL passed in the launching intent inside a WebView, with a blank toolbar title and
 * an up arrow. onCreate stores the extra in url before setupViews, so setupWebView can read it.
 * The web view settings match the legal document screen.
 */
package gr.garrorel.shellsmart.presentation.generic_webview

import android.os.Bundle
import android.view.MenuItem
import android.webkit.WebViewClient
import gr.garrorel.shellsmart.databinding.ActivityGenericWebviewBinding
import gr.garrorel.shellsmart.framework.base.BaseActivity
import kotlinx.coroutines.runBlocking

class GenericWebviewActivity : BaseActivity<ActivityGenericWebviewBinding>() {

    /**
     * Empty when the extra is missing, and then the web view is configured but loads nothing.
     */
    private var url = ""

    override fun inflateViewBinding(): ActivityGenericWebviewBinding {
        return ActivityGenericWebviewBinding.inflate(layoutInflater)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        handleArguments()
        setupViews()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            onBackPressed()
        }
        return super.onOptionsItemSelected(item)
    }

    private fun handleArguments() {
        url = intent.getStringExtra(EXTRA_URL) ?: ""
    }

    private fun setupViews() {
        setToolbarTitle()
        setupWebView()
    }

    private fun setToolbarTitle() {
        setSupportActionBar(binding.toolbar)
        supportActionBar?.apply {
            title = ""
            setDisplayShowHomeEnabled(true)
            setDisplayHomeAsUpEnabled(true)
        }
    }

    private fun setupWebView() {
        runBlocking {
            binding.webView.settings.apply {
                // Built-in zoom is switched on, but setSupportZoom(false) below disables zooming,
                // and displayZoomControls false hides the on-screen buttons.
                builtInZoomControls = true
                javaScriptEnabled = true
                displayZoomControls = false
                setSupportZoom(false)
                defaultTextEncodingName = "utf-8"
            }
            binding.webView.webViewClient = WebViewClient()

            if (url.isNotEmpty()) {
                binding.webView.loadUrl(url)
            }
        }
    }

    companion object {
        /**
         * Public, unlike the GDPR type key, so code outside this class can use it as the extra key
         * when starting this screen.
         */
        const val EXTRA_URL = "url"
    }
}
