/*
 * Shows the inbox message list: it opens or reuses a Koin scope, sets up the toolbar, the list
 * adapter and pull-to-refresh, then mirrors the view model's LiveData into the views. The view
 * model is asked to present messages on every resume, on each swipe refresh and whenever its
 * refresh event fires. The list, loader, refresh spinner, empty-state views and snackbar errors
 * all follow from what it posts. Tapping a row marks that message read and opens the details
 * screen with its id, while the delete button passes the id straight to the view model.
 */
package gr.garrorel.messages.presentation.salesforce

import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import androidx.lifecycle.lifecycleScope
import com.salesforce.marketingcloud.messages.inbox.InboxMessage
import gr.garrorel.common.extensions.clearAndSingle
import gr.garrorel.messages.R
import gr.garrorel.messages.databinding.ActivityMessagesBinding
import gr.garrorel.messages.di.MessagesScope
import gr.garrorel.messages.di.messagesKoinModule
import gr.garrorel.messages.presentation.salesforce.details.SalesForceMessageDetailsActivity
import gr.garrorel.shellsmart.framework.base.BaseScopedKoinActivity
import gr.garrorel.shellsmart.logScreenToFirebase
import gr.garrorel.string_resolver.getStringOrDefault
import kotlinx.coroutines.launch
import org.koin.android.ext.android.getKoin
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.qualifier.TypeQualifier

class SalesForceMessagesActivity : BaseScopedKoinActivity<ActivityMessagesBinding>(
    messagesKoinModule
) {

    private val viewModel: SalesForceMessagesViewModel by viewModel()
    private var messagesListAdapter: SalesForceMessagesListAdapter? =
        null

    override fun inflateViewBinding(): ActivityMessagesBinding =
        ActivityMessagesBinding.inflate(layoutInflater)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Runs first so the scope field is assigned before anything else, since onDestroy closes
        // it without checking.
        setupScope()
        initToolBar()
        setupViews()
        observeViewModel()
    }

    override fun onResume() {
        super.onResume()
        // Reloads on every return to the foreground, for example after coming back from the
        // details screen where the message was just marked read.
        viewModel.presentMessages()
        logScreenToFirebase(this, R.string.messages_log_category)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The toolbar's up arrow behaves like the back button; the result still comes from the
        // superclass.
        if (item.itemId == android.R.id.home)
            onBackPressed()
        return super.onOptionsItemSelected(item)
    }

    override fun onDestroy() {
        // Closing removes the scope from Koin, so the next onCreate makes a new one in setupScope.
        scope.close()
        super.onDestroy()
    }

    //region PRIVATE

    // Reuses the messages scope if it is still open, otherwise creates it
    private fun setupScope() {
        val koin = getKoin()
        // Because the id is fixed, every open instance of this screen shares one scope, and the
        // first one destroyed closes it.
        scope = koin.getScopeOrNull("messages_scope_id")
            ?: koin.createScope("messages_scope_id", TypeQualifier(MessagesScope::class))
    }

    private fun initToolBar() = lifecycleScope.launch {
        setSupportActionBar(binding.messagesToolbar)
        supportActionBar?.apply {
            setDisplayShowHomeEnabled(true)
            setDisplayHomeAsUpEnabled(true)
            // Looks the title up by key and falls back to the bundled messages_title resource.
            title = this@SalesForceMessagesActivity.getStringOrDefault("sf_inbox_screen_action_bar_title", R.string.messages_title)
        }
    }

    private fun setupViews() {
        // Row taps report the message id and position, and delete taps hand only the id to the
        // view model.
        messagesListAdapter = SalesForceMessagesListAdapter(
            onClickListener = ::navigateToMessageDetails,
            onDeleteClickListener = viewModel::deleteMessage
        )
        binding.apply {
            messagesRecyclerView.setHasFixedSize(true)
            messagesRecyclerView.adapter = messagesListAdapter
            // The spinner stays visible until the view model posts false on isRefreshing.
            messagesSwipeRefreshLayout.setOnRefreshListener {
                viewModel.presentMessages()
            }
        }
    }

    private fun observeViewModel() {
        viewModel.errorMessage.observe(this, ::showSnackbarMessage)
        viewModel.loading.observe(this, ::updateLoader)
        viewModel.isRefreshing.observe(this, ::updateRefresh)
        viewModel.messageList.observe(this, ::updateMessages)
        viewModel.messagesEmpty.observe(this, ::updateMessagesEmptyViews)
        // Any refresh event from the view model triggers a full reload of the list.
        viewModel.refresh.observe(this) { viewModel.presentMessages() }
    }

    private fun updateMessages(messageList: List<InboxMessage>) {
        messagesListAdapter?.submitList(messageList)
        // Forces every visible row to rebind, on top of the diff that submitList computes.
        messagesListAdapter?.notifyDataSetChanged()
    }

    private fun updateRefresh(shouldShow: Boolean) {
        binding.messagesSwipeRefreshLayout.isRefreshing = shouldShow
    }

    private fun updateLoader(shouldShow: Boolean) {
        binding.networkingProgressRelativeLayout.visibility =
            if (shouldShow) View.VISIBLE else View.GONE
    }

    /**
     * A single flag drives all three empty-state views together.
     */
    private fun updateMessagesEmptyViews(shouldShow: Boolean) {
        binding.messagesEmptyImageView.visibility =
            if (shouldShow) View.VISIBLE else View.GONE
        binding.messagesEmptyTitleTextView.visibility =
            if (shouldShow) View.VISIBLE else View.GONE
        binding.messagesNoDataTitleTextView.visibility =
            if (shouldShow) View.VISIBLE else View.GONE
    }

    private fun navigateToMessageDetails(messageId: String, position: Int) {
        // The message is marked read before the details screen starts.
        viewModel.markMessageAsRead(messageId)
        val intent = Intent(this, SalesForceMessageDetailsActivity::class.java)
        intent.putExtra("messageId", messageId)
        startActivity(intent.clearAndSingle())
    }

    //endregion

}
