/*
 * Shows one of the bundled legal HTML documents in a WebView, chosen by an integer type from the
 * launching intent and by the user's country. onCreate reads the type into selectedType before it
 * sets up the toolbar and the web view, because both branch on it. The toolbar title is resolved
 * in a lifecycle coroutine through getStringOrDefault, which falls back to a string resource. The
 * country lookup runs inside runBlocking, so the page path is known before loadUrl is called.
 */
package gr.garrorel.shellsmart.presentation.gdpr

import android.os.Bundle
import android.view.MenuItem
import android.webkit.WebViewClient
import androidx.lifecycle.lifecycleScope
import gr.garrorel.core.domain.usecases.GetUserCountryUseCase
import gr.garrorel.shellsmart.R
import gr.garrorel.shellsmart.databinding.ActivityGdprBinding
import gr.garrorel.shellsmart.framework.base.BaseActivity
import gr.garrorel.string_resolver.getStringOrDefault
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import org.koin.android.ext.android.inject

class GdprActivity : BaseActivity<ActivityGdprBinding>() {

    private val getUserCountryUseCase: GetUserCountryUseCase by inject()

    /**
     * Stays -1 when the extra is absent, which gives a blank title and, by the else branches
     * below, the privacy policy page.
     */
    private var selectedType = -1

    override fun inflateViewBinding() = ActivityGdprBinding.inflate(layoutInflater)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must run before setupViews, since both the title and the page path depend on
        // selectedType.
        handleArguments()
        setupViews()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            // The up arrow is handled like the back button, but super is still called, so the
            // returned value comes from the base implementation.
            onBackPressed()
        }
        return super.onOptionsItemSelected(item)
    }

    private fun handleArguments() {
        selectedType = intent.getIntExtra(
            EXTRA_SELECTED_TYPE, -1
        )
    }

    private fun setupViews() {
        setToolbarTitle()
        setupWebView()
    }

    private fun setToolbarTitle(){
        setSupportActionBar(binding.gdprToolbar)
        supportActionBar?.let {
            lifecycleScope.launch {
                // Types 1 and 2 share the personal data title, and any other value, including the
                // default -1, leaves the title blank.
                it.title = when (selectedType) {
                    0 -> {
                        getStringOrDefault("gtpr_terms_of_use_title", R.string.gtpr_terms_of_use_title)
                    }
                    1, 2 -> {
                        getStringOrDefault("gtpr_personal_data_title", R.string.gtpr_personal_data_title)
                    }
                    else -> {
                        ""
                    }
                }
            }
            it.setDisplayShowHomeEnabled(true)
            it.setDisplayHomeAsUpEnabled(true)
        }
    }

    private fun setupWebView() {
        runBlocking {
            // Only a result exactly equal to lowercase "gr" counts as Greece, and any other result
            // selects the Cyprus files.
            val isGrCountry = getUserCountryUseCase() == "gr"
            binding.gdprWebView.settings.apply {
                builtInZoomControls = true
                javaScriptEnabled = true
                displayZoomControls = false
                setSupportZoom(false)
                defaultTextEncodingName = "utf-8"
            }
            binding.gdprWebView.webViewClient = WebViewClient()

            var path = ""

            // Users outside Greece get the Cyprus versions of the documents
            if (isGrCountry) {
                // Example: type 1 in Greece loads PrivacyPolicyShell.html, type 0 loads the terms
                // of use, and type 2 gives an empty path.
                path = when (selectedType) {
                    0 -> PATH_TERMS_OF_USE
                    2 -> {
                        ""
                    }
                    else -> {
                        PATH_PRIVACY_TERMS
                    }
                }
            } else {
                path = when (selectedType) {
                    0 -> PATH_TERMS_OF_USE_CY
                    2 -> {
                        ""
                    }
                    else -> {
                        PATH_PRIVACY_TERMS_CY
                    }
                }
            }

            binding.gdprWebView.loadUrl(path)
        }
    }

    companion object {
        private const val EXTRA_SELECTED_TYPE = "selectedType"

        private const val PATH_PRIVACY_TERMS = "file:///android_asset/PrivacyPolicyShell.html"
        private const val PATH_TERMS_OF_USE = "file:///android_asset/SmartClubTermsOfUse.html"

        private const val PATH_PRIVACY_TERMS_CY = "file:///android_asset/PrivacyPolicyShellCyprus.html"
        private const val PATH_TERMS_OF_USE_CY = "file:///android_asset/SmartClubTermsOfUseCyprus.html"
    }
}
