/*
 * Shows one inbox message from the marketing cloud SDK. onCreate attaches the shared messages Koin
 * scope, sets up the toolbar and a restricted WebView, observes the view model, and then asks it
 * for the message whose id came in the intent. The view model's LiveData delivers an InboxMessage:
 * its subject fills the title and its url loads in the WebView. The WebView client drives the
 * progress bar and passes outside links to other apps.
 */
package gr.garrorel.messages.presentation.salesforce.details

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import androidx.lifecycle.lifecycleScope
import com.salesforce.marketingcloud.messages.inbox.InboxMessage
import gr.garrorel.messages.R
import gr.garrorel.messages.databinding.ActivityMessagesDetailsBinding
import gr.garrorel.messages.di.MessagesScope
import gr.garrorel.messages.di.getMessagesKoinModule
import gr.garrorel.messages.presentation.details.MessageDetailsWebViewClient
import gr.garrorel.messages.presentation.salesforce.SalesForceMessagesViewModel
import gr.garrorel.shellsmart.framework.base.BaseScopedKoinActivity
import gr.garrorel.string_resolver.getStringOrDefault
import kotlinx.coroutines.launch
import org.koin.android.ext.android.getKoin
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.qualifier.TypeQualifier

internal class SalesForceMessageDetailsActivity : BaseScopedKoinActivity<ActivityMessagesDetailsBinding>(scopeModule = getMessagesKoinModule()) {

    companion object {
        /**
         * Intent extra read in onCreate. If it is missing, presentMessageDetails is never called
         * and the screen stays empty.
         */
        const val EXTRA_MESSAGE_ID = "messageId"
    }

    private val viewModel by viewModel<SalesForceMessagesViewModel>()

    override fun inflateViewBinding() = ActivityMessagesDetailsBinding.inflate(layoutInflater)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setupScope()
        initToolBar()
        setupViews()
        observeViewModel()

        intent.getStringExtra(EXTRA_MESSAGE_ID)?.let {
            viewModel.presentMessageDetails(messageId = it)
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The up arrow enabled in initToolBar arrives as android.R.id.home. It just finishes this
        // activity rather than navigating to a parent screen.
        if (item.itemId == android.R.id.home) {
            finish()
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    // Reuses the shared messages scope if it already exists, otherwise creates it
    private fun setupScope() {
        val koin = getKoin()
        val messagesScopeQualifier = TypeQualifier(MessagesScope::class)
        // Lookup and creation use the same id, so a second call finds the first scope instead of
        // creating another one.
        val messagesScope = koin.getScopeOrNull("messages_scope_id")
            ?: koin.createScope("messages_scope_id", messagesScopeQualifier)
        scope = messagesScope
    }

    private fun initToolBar() {
        // Runs in a coroutine tied to the activity lifecycle, so it is cancelled if the activity
        // is destroyed before it completes.
        lifecycleScope.launch {
            setSupportActionBar(binding.messagesDetailsToolbar)
            supportActionBar?.apply {
                setDisplayShowHomeEnabled(true)
                setDisplayHomeAsUpEnabled(true)
                title = this@SalesForceMessageDetailsActivity.getStringOrDefault(
                    remoteKey = "inbox_screen_action_bar_title",
                    stringRes = R.string.messages_title,
                )
            }
        }
    }

    private fun setupViews() {
        binding.messagesDetailsWebView.apply {
            settings.apply {
                // JavaScript and file access stay off. With useWideViewPort false the page is laid
                // out at the WebView's own width.
                javaScriptEnabled = false
                loadWithOverviewMode = true
                useWideViewPort = false
                allowFileAccess = false
            }
            // The client's loading callbacks show or hide the progress bar. Links it treats as
            // external go to loadExternalLink instead of loading here.
            webViewClient = MessageDetailsWebViewClient(
                toggleLoad = { toggleLoader(it) },
                onLoadExternal = { loadExternalLink(it) },
            )
        }
    }

    private fun observeViewModel() {
        // The observer is tied to this activity's lifecycle, so updates arrive only while it is
        // active and stop once it is destroyed.
        viewModel.messageDetails.observe(this) {
            updateMessageDetails(it)
        }
    }

    private fun toggleLoader(shouldShow: Boolean) {
        binding.messagesDetailsProgressBar.visibility = if (shouldShow) View.VISIBLE else View.GONE
    }

    private fun loadExternalLink(url: String) {
        try {
            // ACTION_VIEW with the parsed URI lets the system pick an app, such as a browser, to
            // open the link.
            startActivity(Intent(Intent.ACTION_VIEW).apply {
                data = Uri.parse(url)
            })
        } catch (e: ActivityNotFoundException) {
            // No installed app handles this URL, so the tap is ignored.
        }
    }

    private fun updateMessageDetails(messageDetails: InboxMessage) {
        binding.messagesDetailsTitleScreenTextView.text = messageDetails.subject()
        binding.messagesDetailsWebView.loadUrl(messageDetails.url())
    }
}
