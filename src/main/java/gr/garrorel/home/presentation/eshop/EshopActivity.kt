package gr.garrorel.home.presentation.eshop

import android.annotation.SuppressLint
import android.content.ActivityNotFoundException
import android.content.Intent
import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.webkit.URLUtil
import android.webkit.WebChromeClient
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.core.net.toUri
import androidx.lifecycle.lifecycleScope
import androidx.navigation.navArgs
import gr.garrorel.common.extensions.isEmptyOrBlank
import gr.garrorel.home.R
import gr.garrorel.home.databinding.ActivityEshopBinding
import gr.garrorel.home.di.homeKoinModule
import gr.garrorel.shellsmart.framework.base.BaseKoinActivity
import gr.garrorel.shellsmart.logEventToFirebase
import gr.garrorel.string_resolver.getStringOrDefault
import kotlinx.coroutines.launch
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import timber.log.Timber

/**
 * Shows the e-shop in a WebView. The page comes from the navigation url argument or, when that is
 * blank, from the selected country.
 */
class EshopActivity : BaseKoinActivity<ActivityEshopBinding>(homeKoinModule) {
    private val viewModel: EshopViewModel by viewModel()
    private val defaultValuesMapper: DefaultValuesMapper by inject()
    private val args: EshopActivityArgs by navArgs()
    private val emptyString: String = ""

    override fun inflateViewBinding(): ActivityEshopBinding {
        return ActivityEshopBinding.inflate(layoutInflater)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initToolBar()
        setupWebView()
        observeViewModel()
    }
    override fun onBackPressed() {
        // Logged before navigating, so every back press is recorded, including those from the
        // toolbar and back button, which route here.
        logEventToFirebase(this,R.string.home_log_eshop_screen,R.string.home_log_eshop_screen_back_press)
        if (binding.eshopWebView.canGoBack()) {
            binding.eshopWebView.goBack()
        } else {
            super.onBackPressed()
        }

    }

    /**
     * Toolbar initialization.
     */
    private fun setupToolbar() {
        setSupportActionBar(binding.eshopToolbar)
        supportActionBar?.apply {
            setDisplayShowHomeEnabled(true)
        }
        binding.eshopToolbar.setNavigationOnClickListener {
            onBackPressed()
        }
    }

    /**
     * Toolbar title &  back button initialization.
     */
    private fun initToolBar() {
        // This observer sets toolbarTitle, while observeViewModel sets eshopToolbar.title from the
        // mapper. Both react to the same country change.
        viewModel.selectedCountry.observe(this) { country ->
            if(args.shouldShowTitle) {
                when (country) {
                    "gr" -> {
                        binding.toolbarTitle.text = getStringOrDefault(
                            emptyString,
                            R.string.home_tab_eshop
                        )
                    }
                    "cy" -> {
                        binding.toolbarTitle.text = getStringOrDefault(
                            emptyString,
                            R.string.home_category_eshop_cyprus
                        )
                    }
                    else -> {
                        binding.toolbarTitle.text = getStringOrDefault(
                            emptyString,
                            R.string.home_category_eshop_cyprus
                        )
                    }
                }
            } else {
                // Only toolbarTitle is blanked; eshopToolbar.title is still set by
                // updateToolbarTitleAndWebviewUrl.
                binding.toolbarTitle.text = emptyString
            }
        }
        binding.backButton.setOnClickListener {
            onBackPressed()
        }
    }

    /**
     * WebView initialization.
     */
    @SuppressLint("SetJavaScriptEnabled")
    private fun setupWebView() = with(binding.eshopWebView) {
        settings.apply {
            domStorageEnabled = true
            useWideViewPort = false
            javaScriptEnabled = true
            setSupportZoom(false)
            allowFileAccess = false
            loadWithOverviewMode = true
            defaultTextEncodingName = "utf-8"
            defaultFontSize = 20
        }
        // Lets the activity background show through until the page paints.
        setBackgroundColor(Color.TRANSPARENT)
        scrollBarStyle = View.SCROLLBARS_OUTSIDE_OVERLAY
        webChromeClient = object : WebChromeClient() {
            override fun onProgressChanged(view: WebView, newProgress: Int) {
                // The GONE check shows the bar once per load instead of on every progress tick
                // below 100.
                if (newProgress < 100 && binding.eshopWebViewProgressBar.visibility == View.GONE) {
                    binding.eshopWebViewProgressBar.visibility = View.VISIBLE
                }
                if (newProgress == 100) {
                    binding.eshopWebViewProgressBar.visibility = View.GONE
                    
                }
            }
        }
        webViewClient = object : WebViewClient() {
            // Every web link is reloaded with the tracking parameters added. Phone, mail and app
            // links open in the app that handles them. Returning true stops the WebView from also
            // loading the URL as it is.
            override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
                if (URLUtil.isNetworkUrl(url)) {
                    view.loadUrl(setupWebviewNavigationUrl(url))
                } else {
                    try {
                        startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
                    } catch (e: ActivityNotFoundException) {
                        Timber.w(e, "No app to open link")
                    }
                }
                return true
            }

        }
    }

    /**
     * This Function appends a URI query parameter only if the parameter does not already exist in the URI.
     *
     * @param parameterName the name of the query parameter to add
     * @param parameterValue the value of the query parameter to add
     * @return the updated URI builder with the new query parameter added (if it did not already exist)
     */
    private fun Uri.Builder.appendUniqueQueryParameter(
        parameterName: String,
        parameterValue: String
    ): Uri.Builder {
        // Matches "name=value" anywhere in the URL text, so a parameter already present with
        // another value gets a second copy. For example, "?utm_medium=link" gains
        // "&utm_medium=button".
        val currentParams = build().toString()
        if (!currentParams.contains("$parameterName=$parameterValue")) {
            appendQueryParameter(parameterName, parameterValue)
        }
        return this
    }

    /**
     * This function takes a base URL and appends query parameters to indicate
     * that the URL is being loaded in a WebView and to add UTM parameters for tracking.
     *
     * @return a new URL string with the appended query parameters
     */
    private fun setupInitialUrl(baseUrl: String): String {
        // A URL with no query becomes "?iswebview=true&utm_source=ShellApp&utm_medium=button".
        // Pairs already present are not repeated.
        val initialUriBuilder = baseUrl.toUri().buildUpon()
            .appendUniqueQueryParameter(
                "iswebview",
                "true"
            )
            .appendUniqueQueryParameter(
                "utm_source",
                "ShellApp"
            )
            .appendUniqueQueryParameter(
                "utm_medium",
                "button"
            )
        return initialUriBuilder.build().toString()
    }

    /**
     * This function takes a base URL and appends query parameters to indicate
     * that the URL is being loaded in a WebView and to add UTM parameters for tracking.
     *
     * @return a new URL string with the appended query parameters
     */

    private fun setupWebviewNavigationUrl(baseUrl: String): String {
        // Links to pages already carrying these exact pairs are reloaded without duplicating them.
        val uriBuilder = baseUrl.toUri().buildUpon()
            .appendUniqueQueryParameter(
                "iswebview",
                "true"
            )
            .appendUniqueQueryParameter(
                "utm_source",
                "ShellApp"
            )
            .appendUniqueQueryParameter(
                "utm_medium",
                "button"
            )
        return uriBuilder.build().toString()
    }



    /**
     * Observes the selected country and updates the toolbar title
     * and the WebView URL whenever it changes.
     */
    private fun observeViewModel() {
        viewModel.selectedCountry.observe(this) { selectedCountry ->
            updateToolbarTitleAndWebviewUrl(selectedCountry)
        }
    }

    private fun updateToolbarTitleAndWebviewUrl(selectedCountry: String) {
        // Launched in lifecycleScope because the mapper suspends. Each country change reloads the
        // page from the start.
        lifecycleScope.launch {
            val defaultValues =
                defaultValuesMapper.invoke(this@EshopActivity, selectedCountry)
            // A non-blank url argument always wins over the country address, but the mapped title
            // is still applied.
            if (!args.url.isEmptyOrBlank()) {
                binding.eshopWebView.loadUrl(setupInitialUrl(args.url))
            }  else {
                binding.eshopWebView.loadUrl(setupInitialUrl(defaultValues.webviewUrl))
            }
            binding.eshopToolbar.title = defaultValues.title
            invalidateOptionsMenu()
        }
    }
}
