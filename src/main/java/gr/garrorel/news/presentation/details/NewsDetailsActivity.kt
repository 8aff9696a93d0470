/*
 * Shows one news item. onCreate binds the shared news scope, sets up the toolbar and a restricted
 * WebView, and observes the view model. It then asks the view model for the item whose id arrived
 * in the intent. Each NewsDetails the view model emits sets the screen title, logs the screen and
 * loads the mapped HTML into the WebView. The WebView client calls back into this activity to show
 * or hide the progress bar and to open web links outside the app.
 */
package gr.garrorel.news.presentation.details

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.util.Log
import android.view.View
import org.koin.android.ext.android.getKoin
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.qualifier.TypeQualifier
import gr.garrorel.news.R
import gr.garrorel.news.databinding.ActivityNewsDetailsBinding
import gr.garrorel.news.di.NewsScope
import gr.garrorel.news.di.getNewsKoinModule
import gr.garrorel.news.presentation.NewsViewModel
import gr.garrorel.shellsmart.logScreenToFirebase
import gr.garrorel.shellsmart.framework.base.BaseScopedKoinActivity
import gr.garrorel.string_resolver.getStringOrDefault

class NewsDetailsActivity : BaseScopedKoinActivity<ActivityNewsDetailsBinding>(getNewsKoinModule()) {

    private val viewModel: NewsViewModel by viewModel()

    override fun inflateViewBinding(): ActivityNewsDetailsBinding {
        return ActivityNewsDetailsBinding.inflate(layoutInflater)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setupScope()
        initToolBar()
        setupViews()
        observeViewModel()
        // A missing extra yields -1, which is passed to the view model unchanged.
        viewModel.presentNewsDetails(intent.getLongExtra(EXTRA_NEWS_ID, -1))
    }

    // Reuses the shared news scope if it already exists, otherwise creates it.
    private fun setupScope() {
        val qualifier = TypeQualifier(NewsScope::class)
        // The id is fixed, so every instance of this screen reuses the same scope while it exists,
        // and only the first one creates it.
        val scope =
            getKoin().getScopeOrNull("news_scope_id") ?: getKoin().createScope(
                "news_scope_id",
                qualifier
            )
        this.scope = scope
    }

    private fun initToolBar() = with(binding) {
        // The title is looked up by key, with R.string.news_title passed as the fallback.
        toolbarTitle.setText(getStringOrDefault("news_screen_action_bar_title", R.string.news_title))
        backButton.setOnClickListener {
            onBackPressed()
        }
    }

    private fun setupViews() {
        // JavaScript and file access are switched off; the page is a static template filled by
        // NewsDetailsMapper.
        binding.newsDetailsWebView.settings.run {
            javaScriptEnabled = false
            loadWithOverviewMode = true
            useWideViewPort = false
            allowFileAccess = false
        }
        // The client gets lambdas rather than the activity itself, so it only reaches the loader
        // and the link handler.
        binding.newsDetailsWebView.webViewClient =
            NewsDetailsWebViewClient(
                toggleLoader = { visible -> toggleLoader(visible) },
                onLoadExternal = ::loadExternalLink,
            )
    }

    private fun observeViewModel() {
        viewModel.newsDetails.observe(this) { updateNewsDetails(it) }
    }

    /**
     * NewsDetailsWebViewClient calls this with true when a page starts loading and with false when
     * it finishes.
     */
    fun toggleLoader(shouldShow: Boolean) {
        binding.newsDetailsProgressBar.visibility = if (shouldShow) View.VISIBLE else View.GONE
    }

    fun loadExternalLink(url: String) {
        // Nothing is opened when no installed app handles the URL.
        try {
            // Only URLs starting with "http" get here, because NewsDetailsWebViewClient filters
            // them first.
            startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
        } catch (e: ActivityNotFoundException) {
            Log.w("NewsDetailsActivity", "No app to open link", e)
        }
    }

    private fun updateNewsDetails(newsDetails: NewsDetails) {
        // The logged name is the category resource followed by the mapper's suffix, in the form "
        // - dd/MM - title".
        logScreenToFirebase(this, getString(R.string.news_details_log_category) + newsDetails.log)
        with(binding) {
            newsDetailsTitleScreenTextView.text = newsDetails.title
            Log.d("Debug_Webview",newsDetails.htmlContent)
            // The HTML is passed as a string of type text/html in UTF-8, so the page body is not
            // fetched from a URL.
            newsDetailsWebView.loadDataWithBaseURL(
                "",
                newsDetails.htmlContent,
                "text/html",
                "UTF-8",
                "",
            )
        }
    }

    companion object {
        /**
         * Callers must put the news id under this key as a Long.
         */
        const val EXTRA_NEWS_ID = "newsId"
    }
}
