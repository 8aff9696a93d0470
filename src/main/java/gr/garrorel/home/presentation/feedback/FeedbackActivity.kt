/*
 * Runs the transaction feedback flow in one fragment container by stacking a transactions list, a
 * transaction's details and a survey web view as back-stack entries, and shows errors as a dialog
 * fragment. On first creation the launch intent decides whether to open straight into details or
 * into the list. The view model drives navigation through uiCommand events and the progress bar
 * through uiState. A custom back callback walks the stack. It asks for confirmation before leaving
 * an unfinished survey and refetches transactions after a finished one. transactionId and
 * reloadMainScreen carry the state between these steps.
 */
package gr.garrorel.home.presentation.feedback

import android.os.Bundle
import androidx.activity.OnBackPressedCallback
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import gr.garrorel.home.R
import gr.garrorel.home.databinding.ActivityFeedbackBinding
import gr.garrorel.home.di.homeKoinModule
import gr.garrorel.home.presentation.feedback.details.FeedbackTransactionDetailsFragment
import gr.garrorel.home.presentation.feedback.error.FeedbackErrorFragment
import gr.garrorel.home.presentation.feedback.webview.FeedbackTransactionWebviewFragment
import gr.garrorel.shellsmart.databinding.LayoutDecisionDialogBinding
import gr.garrorel.shellsmart.framework.base.BaseKoinActivity
import gr.garrorel.shellsmart.logEventToFirebase
import gr.garrorel.string_resolver.getStringOrDefault
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.viewModel

class FeedbackActivity : BaseKoinActivity<ActivityFeedbackBinding>(koinModules = homeKoinModule) {

    internal val viewModel: FeedbackViewModel by viewModel()

    /**
     * Set only when the list fragment is absent at creation. Non-null means the screen opened
     * directly into details, so going back has to add the list instead of finishing. Cleared once
     * the list has been added.
     */
    private var transactionId: String? = null
    private var isForFeedback = false
    /**
     * Set by marketRated(true) once the survey is finished. Back from the web view then skips the
     * confirmation dialog and refetches transactions, and the flag is reset afterwards.
     */
    private var reloadMainScreen = false

    companion object {

        /**
         * These double as fragment tags and back-stack entry names;
         * popBackStack(TAG_FRAGMENT_DETAILS, POP_BACK_STACK_INCLUSIVE) depends on details entries
         * being named with this tag.
         */
        const val TAG_FRAGMENT_MAIN = "main"
        const val TAG_FRAGMENT_DETAILS = "details"
        const val TAG_FRAGMENT_WEBVIEW = "webview"
        const val TAG_FRAGMENT_ERROR = "error"

    }

    override fun inflateViewBinding(): ActivityFeedbackBinding {
        return ActivityFeedbackBinding.inflate(layoutInflater)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setupMainFragment()
        setupViews()
        observeViewModel()
    }

    override fun onDestroy() {
        // Dismissing here keeps an open decision dialog from outliving the activity window.
        errorDialog?.dismiss()
        errorDialog = null
        super.onDestroy()
    }

    private fun setupMainFragment() {
        // The intent is read only when no list fragment exists, so a recreation after the list was
        // added keeps the restored stack untouched.
        if (supportFragmentManager.findFragmentByTag(TAG_FRAGMENT_MAIN) == null) {
            transactionId = intent.getStringExtra("TRANSACTION_ID")
            isForFeedback = intent.getBooleanExtra("TRANSACTION_IS_FOR_FEEDBACK", false)

            // Both conditions must hold. For example, an id of "abc" with the flag false still
            // opens the list.
            if (!transactionId.isNullOrBlank() && isForFeedback) {
                logEventToFirebase(this, "TRANSACTIONS", "Launch of the survey from push notification")
                showTransactionDetails(transactionId ?: "")
            } else {
                showMainFragment()
            }
        }
    }

    private fun setupViews() {
        with(binding) {

            backButton.setOnClickListener {
                onBackPressedDispatcher.onBackPressed()
            }


            // The callback is enabled from the start, so every back press, including the toolbar
            // button, goes through backPressed and the default back handling never runs.
            onBackPressedDispatcher.addCallback(this@FeedbackActivity, object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    backPressed()
                }
            })
        }
    }

    private fun backPressed() {
        // Every screen is added on top rather than replacing the previous one, so the fragment
        // found in the container is the most recently added.
        val fragment = supportFragmentManager.findFragmentById(R.id.container)
        if (fragment is FeedbackTransactionWebviewFragment) {
            if (reloadMainScreen) {
                // The inclusive pop removes both the web view and details entries. If the flow
                // started from the intent, nothing is left below, so a fresh list is added.
                supportFragmentManager.popBackStack(TAG_FRAGMENT_DETAILS, FragmentManager.POP_BACK_STACK_INCLUSIVE)
                viewModel.fetchTransactions()
                if (supportFragmentManager.findFragmentByTag(TAG_FRAGMENT_MAIN) == null) {
                    showMainFragment()
                    transactionId = null
                }
                reloadMainScreen = false
            } else {
                // The survey is not finished, so the user must confirm before the web view and
                // details are dropped.
                showErrorDialog(
                    binding.root.context.getStringOrDefault("Mobile_feedback_confirm", R.string.Mobile_feedback_confirm).orEmpty(),
                    cancelOnTouchOutside = false,
                    onOkAction = {
                        logEventToFirebase(this@FeedbackActivity, "TRANSACTIONS", "Cancel of the survey")
                        supportFragmentManager.popBackStack(TAG_FRAGMENT_DETAILS, FragmentManager.POP_BACK_STACK_INCLUSIVE)
                        if (supportFragmentManager.findFragmentByTag(TAG_FRAGMENT_MAIN) == null) {
                            showMainFragment()
                            transactionId = null
                        }
                        errorDialog?.dismiss()
                    },
                    onCloseAction = {
                        errorDialog?.dismiss()
                    }
                )
            }
        } else {
            when (fragment) {
                is FeedbackTransactionDetailsFragment -> {
                    // After a direct launch, details is the only entry. It is popped and the list
                    // is added, so back lands on the list instead of closing the screen.
                    if (!transactionId.isNullOrBlank()) {
                        supportFragmentManager.popBackStack()
                        showMainFragment()
                        transactionId = null
                    } else {
                        handlePopBackStack()
                    }
                }
                else -> handlePopBackStack()
            }
        }
    }

    private fun handlePopBackStack() {
        // With one entry left, popping would empty the container, so the activity finishes
        // instead.
        if (supportFragmentManager.backStackEntryCount > 1) {
            supportFragmentManager.popBackStack()
        } else {
            finish()
        }
    }

    private fun observeViewModel() {

        viewModel.uiCommand.observe(this) { command ->
            when (command) {
                is FeedbackViewModel.UICommand.ShowTransactionDetails -> {
                    showTransactionDetails(command.transactionId)
                }
                is FeedbackViewModel.UICommand.ShowFeedbackWebview -> {
                    showFeedbackWebview(command.url, command.successUrl, command.transactionId)
                }
                is FeedbackViewModel.UICommand.ShowFeedbackError -> {
                    showFeedbackSuccess(errorHeader = command.errorHeader, errorMessage = command.message)
                }
                is FeedbackViewModel.UICommand.MarkedRated -> {
                    marketRated(command.value)
                }
                is FeedbackViewModel.UICommand.ChangeToolBar -> {
                    changeToolBar(command.value)
                }
                else -> {}
            }
        }

        lifecycleScope.launch {
            // Collection is cancelled when the activity drops below STARTED and restarts on the
            // next start, so updateUI never runs while stopped.
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.uiState.collect {
                    updateUI(it)
                }
            }
        }
    }

    private fun changeToolBar(value: Int) {
        // value is used as a drawable resource id; 0 and negatives are ignored and the current
        // icon stays.
        if (value > 0) {
            binding.backButton.setImageDrawable(ContextCompat.getDrawable(binding.root.context, value))
        }
    }

    /**
     * Only true has an effect. false leaves the icon and reloadMainScreen unchanged.
     */
    private fun marketRated(value: Boolean) {
        if (value) {
            logEventToFirebase(this@FeedbackActivity, "TRANSACTIONS", "Finish of the survey")
            binding.backButton.setImageDrawable(ContextCompat.getDrawable(binding.root.context, R.drawable.ic_close))
            reloadMainScreen = true
        }
    }

    internal fun updateUI(uiState: FeedbackUiState) {
        with(binding) {
            progressBar.isVisible = uiState.isLoading
        }
    }

    // region Navigation

    private fun showMainFragment() {
        // Each screen gets its own back-stack entry named after its tag, which handlePopBackStack
        // counts and backPressed pops by name.
        supportFragmentManager.beginTransaction()
            .add(
                R.id.container,
                FeedbackTransactionsFragment.newInstance(),
                TAG_FRAGMENT_MAIN
            )
            .addToBackStack(TAG_FRAGMENT_MAIN)
            .commit()
    }

    private fun showTransactionDetails(transactionId: String) {
        supportFragmentManager.beginTransaction()
            .add(
                R.id.container,
                FeedbackTransactionDetailsFragment.newInstance(transactionId),
                TAG_FRAGMENT_DETAILS
            )
            .addToBackStack(TAG_FRAGMENT_DETAILS)
            .commit()
    }

    private fun showFeedbackWebview(url: String, successUrl: String, transactionId: String) {
        supportFragmentManager.beginTransaction()
            .add(
                R.id.container,
                FeedbackTransactionWebviewFragment.newInstance(url, successUrl, transactionId),
                TAG_FRAGMENT_WEBVIEW
            )
            .addToBackStack(TAG_FRAGMENT_WEBVIEW)
            .commit()
    }

    /**
     * Shown through show(), so the dialog fragment does not get a back-stack entry of its own.
     */
    private fun showFeedbackSuccess(errorHeader: String, errorMessage: String) {
        FeedbackErrorFragment
            .newInstance(errorHeader, errorMessage).show(supportFragmentManager, TAG_FRAGMENT_ERROR)
    }

    // endregion

    var errorDialog: AlertDialog? = null
    /**
     * Builds a yes/no dialog from LayoutDecisionDialogBinding and stores it in errorDialog so the
     * callbacks and onDestroy can dismiss it. Both default actions only dismiss.
     */
    fun showErrorDialog(
        message: String,
        cancelOnTouchOutside: Boolean,
        onOkAction: () -> Unit = { errorDialog?.dismiss() },
        onCloseAction: () -> Unit = { errorDialog?.dismiss() }
    ) {
        val layout = LayoutDecisionDialogBinding.inflate(layoutInflater)
        val dialog = AlertDialog.Builder(this).setView(layout.root).create()
        errorDialog = dialog
        errorDialog?.apply {
            setCanceledOnTouchOutside(cancelOnTouchOutside)
            dismiss()
            show()
        }
        val dialogErrorCloseImageView = layout.dialogErrorCloseImageView
        val dialogErrorDetailsTextView = layout.dialogErrorDetailsTextView
        val dialogYesTextView = layout.dialogYesTextView
        val dialogNoTextView = layout.dialogNoTextView
        // Texts and click handlers are set inside a lifecycleScope coroutine launched after the
        // dialog is shown, so they are not applied once the activity's scope is cancelled.
        lifecycleScope.launch {
            dialogYesTextView.text = layout.root.context.getStringOrDefault("Mobile_feedback_confirm_yes", R.string.Mobile_feedback_confirm_yes)
            dialogNoTextView.text = layout.root.context.getStringOrDefault("Mobile_feedback_confirm_no", R.string.Mobile_feedback_confirm_no)
            dialogErrorDetailsTextView.text = message
            // The close icon and No both run onCloseAction, and only Yes runs onOkAction.
            dialogErrorCloseImageView.setOnClickListener { onCloseAction() }
            dialogNoTextView.setOnClickListener { onCloseAction() }
            dialogYesTextView.setOnClickListener { onOkAction() }
        }
    }

}
