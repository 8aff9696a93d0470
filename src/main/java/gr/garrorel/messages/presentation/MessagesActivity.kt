/*
 * Shows the inbox list by wiring a Koin-scoped MessagesViewModel to a RecyclerView with
 * swipe-to-refresh. onCreate opens the messages scope, sets up the toolbar and list, and then
 * subscribes to the view model's LiveData streams. Those streams drive the list contents, the
 * loader, the refresh spinner, the empty-state views and the error snackbar. Messages are
 * requested again on every resume, on every swipe and whenever the refresh stream emits. The local
 * isEditing flag alone decides both the edit button label and the adapter's edit mode, and tapping
 * a row opens MessageDetailsActivity with that row's id.
 */
package gr.garrorel.messages.presentation

import android.content.Intent
import android.os.Bundle
import android.view.View
import gr.garrorel.common.extensions.clearAndSingle
import gr.garrorel.messages.R
import gr.garrorel.messages.databinding.ActivityMessagesBinding
import gr.garrorel.messages.di.MessagesScope
import gr.garrorel.messages.di.messagesKoinModule
import gr.garrorel.messages.presentation.details.MessageDetailsActivity
import gr.garrorel.shellsmart.framework.base.BaseScopedKoinActivity
import gr.garrorel.shellsmart.logScreenToFirebase
import gr.garrorel.string_resolver.getStringOrDefault
import org.koin.android.ext.android.getKoin
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.qualifier.TypeQualifier

class MessagesActivity :
    BaseScopedKoinActivity<ActivityMessagesBinding>(messagesKoinModule) {

    private val viewModel by viewModel<MessagesViewModel>()
    private var messagesListAdapter: MessagesListAdapter? = null
    /**
     * The flag is not written to the saved-state bundle, so it starts as false again whenever the
     * activity is recreated.
     */
    private var isEditing = false

    override fun inflateViewBinding() = ActivityMessagesBinding.inflate(layoutInflater)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setupScope()
        initToolBar()
        setupViews()
        // Observers are attached after setupViews so the adapter already exists when the first
        // list arrives; otherwise the null-safe submitList call in updateMessages would silently
        // drop that list.
        observeViewModel()
    }

    override fun onResume() {
        super.onResume()
        // Reloads each time the screen comes back into view, such as on return from message
        // details, so the list reflects any changes made meanwhile.
        viewModel.presentMessages()
        logScreenToFirebase(R.string.messages_log_category)
    }

    override fun onDestroy() {
        scope.close()
        super.onDestroy()
    }

    // Reuses an already open messages scope, otherwise creates it
    private fun setupScope() {
        val koin = getKoin()
        // The fixed id lets a later instance find the same scope through getScopeOrNull instead of
        // creating a second one.
        scope = koin.getScopeOrNull("messages_scope_id")
            ?: koin.createScope("messages_scope_id", TypeQualifier(MessagesScope::class))
    }

    private fun initToolBar() {
        binding.toolbarTitle.text = getStringOrDefault(
            "inbox_screen_action_bar_title",
            R.string.messages_title
        )
        binding.editButton.setOnClickListener { toggleEditMode() }
        binding.backButton.setOnClickListener { onBackPressed() }
        updateEditButtonText()
    }

    private fun setupViews() {
        // Row taps open the details screen, while delete taps pass the message id straight to the
        // view model.
        messagesListAdapter = MessagesListAdapter(
            onClickListener = ::navigateToMessageDetails,
            onDeleteClickListener = viewModel::deleteMessage
        )
        binding.messagesRecyclerView.apply {
            setHasFixedSize(true)
            adapter = messagesListAdapter
        }
        binding.messagesSwipeRefreshLayout.setOnRefreshListener {
            viewModel.presentMessages()
        }
        // Pushes the starting isEditing value into the new adapter; initToolBar ran before the
        // adapter existed, so it could only set the button text.
        updateEditingUI()
    }

    private fun observeViewModel() {
        viewModel.errorMessage.observe(this) { showSnackbarMessage(it) }
        viewModel.loading.observe(this) { updateLoader(it) }
        viewModel.isRefreshing.observe(this) { updateRefresh(it) }
        viewModel.messageList.observe(this) { updateMessages(it) }
        viewModel.messagesEmpty.observe(this) { updateMessagesEmptyViews(it) }
        // The emitted value is ignored, and any emission simply triggers a reload.
        viewModel.refresh.observe(this) { viewModel.presentMessages() }
    }

    private fun updateMessages(messageList: List<MessagePresentation>) {
        messagesListAdapter?.submitList(messageList)
    }

    private fun updateRefresh(shouldShow: Boolean) {
        binding.messagesSwipeRefreshLayout.isRefreshing = shouldShow
    }

    private fun updateLoader(shouldShow: Boolean) {
        binding.networkingProgressRelativeLayout.visibility =
            if (shouldShow) View.VISIBLE else View.GONE
    }

    private fun updateMessagesEmptyViews(shouldShow: Boolean) {
        binding.messagesEmptyImageView.visibility = if (shouldShow) View.VISIBLE else View.GONE
        binding.messagesEmptyTitleTextView.visibility = if (shouldShow) View.VISIBLE else View.GONE
        binding.messagesNoDataTitleTextView.visibility = if (shouldShow) View.VISIBLE else View.GONE
    }

    private fun toggleEditMode() {
        isEditing = !isEditing
        updateEditingUI()
    }

    private fun updateEditingUI() {
        updateEditButtonText()
        // The adapter reacts to this assignment by rebinding every row.
        messagesListAdapter?.isEditing = isEditing
    }

    private fun updateEditButtonText() {
        binding.editButton.text = if (isEditing) {
            getStringOrDefault("messages_done", R.string.messages_done)
        } else {
            getStringOrDefault("messages_edit", R.string.messages_edit)
        }
    }

    fun navigateToMessageDetails(messageId: Long) {
        val intent = Intent(this, MessageDetailsActivity::class.java)
        intent.putExtra("messageId", messageId)
        startActivity(intent.clearAndSingle())
    }
}
