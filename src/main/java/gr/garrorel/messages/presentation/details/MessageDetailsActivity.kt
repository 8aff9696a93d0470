/*
 * Shows a single message: it reads the id from the launching intent, asks MessagesViewModel for
 * the details and renders them when the messageDetails LiveData emits. onCreate fixes the call
 * order: Koin scope, toolbar, WebView setup, the observer, and only then the request. The
 * WebView's client calls back into toggleLoader and loadExternalLink, so page loads drive the
 * progress bar and tapped web links open outside the app through an ACTION_VIEW intent. Each
 * emission is also logged as a screen view: a category string followed by the mapper's log text.
 */
package gr.garrorel.messages.presentation.details

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.util.Log
import android.view.MenuItem
import android.view.View
import androidx.lifecycle.Observer
import gr.garrorel.messages.R
import gr.garrorel.messages.databinding.ActivityMessagesDetailsBinding
import gr.garrorel.messages.di.MessagesScope
import gr.garrorel.messages.di.messagesKoinModule
import gr.garrorel.messages.presentation.MessagesViewModel
import gr.garrorel.shellsmart.framework.base.BaseScopedKoinActivity
import gr.garrorel.shellsmart.logScreenToFirebase
import gr.garrorel.string_resolver.getStringOrDefault
import org.koin.android.ext.android.getKoin
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.qualifier.TypeQualifier

internal class MessageDetailsActivity : BaseScopedKoinActivity<ActivityMessagesDetailsBinding>(
        messagesKoinModule
) {

    companion object {
        /**
         * Intent extra key that holds the message id as a Long. onCreate reads it with -1 as the
         * fallback.
         */
        const val EXTRA_MESSAGE_ID = "messageId"
    }

    private val viewModel: MessagesViewModel by viewModel()

    override fun inflateViewBinding(): ActivityMessagesDetailsBinding {
        return ActivityMessagesDetailsBinding.inflate(layoutInflater)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The scope is assigned here, before observeViewModel makes the first access to the lazily
        // resolved viewModel.
        setupScope()
        initToolBar()
        setupViews()
        // The observer is attached before presentMessageDetails is called, so the details it
        // produces reach updateMessageDetails.
        observeViewModel()

        // When the extra is absent, -1 is passed to the view model unchanged.
        val messageId = intent.getLongExtra(EXTRA_MESSAGE_ID, -1L)

        viewModel.presentMessageDetails(messageId)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            // The home item triggers back navigation, but the call still falls through to super,
            // and super's result is returned.
            android.R.id.home -> {
                onBackPressed()
            }
        }

        return super.onOptionsItemSelected(item)
    }

    private fun setupScope() {

        // Reuses the scope with this fixed id if it already exists, so every launch shares one
        // scope. Otherwise it creates the scope under the MessagesScope qualifier.
        val scope = getKoin().run {
            getScopeOrNull("messages_scope_id")
                    ?: createScope(
                            scopeId = "messages_scope_id",
                            qualifier = TypeQualifier(MessagesScope::class)
                    )
        }

        this.scope = scope
    }

    private fun initToolBar() {
        val title = getStringOrDefault(
                "inbox_screen_action_bar_title", R.string.messages_title)
        binding.toolbarTitle.text = title
        // The custom back button and the home menu item both end in onBackPressed.
        binding.backButton.setOnClickListener {
            onBackPressed()
        }
    }

    private fun setupViews() {
        with(binding.messagesDetailsWebView) {
            // The mapper's HTML is shown with JavaScript and file access turned off, overview mode
            // on and wide viewport off.
            with(settings) {
                javaScriptEnabled = false
                loadWithOverviewMode = true
                useWideViewPort = false
                allowFileAccess = false
            }

            // Method references give the client the progress-bar toggle and the external-link
            // opener.
            webViewClient = MessageDetailsWebViewClient(
                    ::toggleLoader,
                    ::loadExternalLink
            )
        }
    }

    private fun observeViewModel() {
        viewModel.messageDetails.observe(this, Observer { updateMessageDetails(it) })
    }

    internal fun toggleLoader(shouldShow: Boolean) {
        // Uses GONE rather than INVISIBLE, so the hidden bar takes no layout space.
        binding.messagesDetailsProgressBar.visibility = if(shouldShow) {
            View.VISIBLE
        } else {
            View.GONE
        }
    }

    internal fun loadExternalLink(url: String) {
        // Opens the link in whatever app handles ACTION_VIEW. Nothing is opened when no installed
        // app handles the URL.
        val browserIntent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
        try {
            startActivity(browserIntent)
        } catch (e: ActivityNotFoundException) {
            Log.w("MessageDetailsActivity", "No app to open link", e)
        }
    }

    private fun updateMessageDetails(messageDetails: MessageDetails) {
        // The category string is put in front of the mapper's log. For example, the category
        // followed by " - dd/MM - title".
        val log = getString(R.string.messages_details_log_category) + messageDetails.log
        logScreenToFirebase(log)

        with(binding) {
            messagesDetailsTitleScreenTextView.text = messageDetails.title

            Log.d("DebugForJordan", "Activity = ${messageDetails.htmlContent}")

            // Renders the templated HTML from the mapper. Each new emission replaces the page that
            // is shown.
            messagesDetailsWebView.loadDataWithBaseURL(
                    "",
                    messageDetails.htmlContent,
                    "text/html",
                    "UTF-8",
                    ""
            );
        }
    }
}
