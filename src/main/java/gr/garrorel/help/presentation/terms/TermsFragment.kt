/*
 * Shows the terms page in a WebView, picking a bundled HTML asset by the user's country. When the
 * view is created, the toolbar title is set first, then a coroutine fetches the country, sets up
 * the WebView and loads the asset.
 */
package gr.garrorel.help.presentation.terms

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebViewClient
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import gr.garrorel.core.domain.usecases.GetUserCountryUseCase
import gr.garrorel.help.R
import gr.garrorel.help.databinding.FragmentTermsBinding
import gr.garrorel.shellsmart.framework.base.BaseFragment
import gr.garrorel.shellsmart.logScreenToFirebase
import gr.garrorel.string_resolver.getStringOrDefault
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import org.koin.android.ext.android.inject

class TermsFragment : BaseFragment<FragmentTermsBinding>() {
    companion object {
        private const val TERMS_FILE = "file:///android_asset/HelpTerms.html"
        private const val TERMS_FILE_CY = "file:///android_asset/HelpTermsCyprus.html"
    }

    private val getUserCountryUseCase: GetUserCountryUseCase by inject()

    override fun inflateViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): FragmentTermsBinding = FragmentTermsBinding.inflate(inflater, container, false)

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)
        setupViews()
    }

    override fun onResume() {
        // Runs on every resume, not only on first display, so returning to this screen logs it
        // again.
        logScreenToFirebase(R.string.terms_log_category)
        super.onResume()
    }

    private fun setupViews() {
        setToolbarTitle()
        setupWebView()
    }

    /**
     * runBlocking blocks the calling thread until the title string is resolved. The cast throws if
     * the host activity is not an AppCompatActivity.
     */
    private fun setToolbarTitle() = runBlocking {
        val stringOrDefault = getStringOrDefault("help_terms", R.string.help_terms)
        (activity as AppCompatActivity).supportActionBar?.setTitle(stringOrDefault)
    }

    private fun setupWebView() {
        // The coroutine is tied to the view lifecycle and is cancelled when the fragment's view is
        // destroyed.
        viewLifecycleOwner.lifecycleScope.launch {
            val country = getUserCountryUseCase()

            // Only exactly "gr" selects the Greek terms file. Any other value falls back to the
            // Cyprus file.
            val filePath = when (country) {
                "gr" -> TERMS_FILE
                else -> TERMS_FILE_CY
            }

            binding.gdprWebView.settings.run {
                setBuiltInZoomControls(true)
                javaScriptEnabled = true
                displayZoomControls = false
                setSupportZoom(false)
            }

            // A plain WebViewClient keeps link navigation inside this WebView instead of opening
            // an external browser.
            binding.gdprWebView.webViewClient = WebViewClient()
            binding.gdprWebView.loadUrl(filePath)
        }
    }
}
