/*
 * Shows the feedback transaction history: a header with the user's points and name, an optional
 * description, and either a transaction list or an empty placeholder. onViewCreated first sets up
 * the texts, the RecyclerView and the listeners, then starts collecting the shared
 * FeedbackViewModel's transactionsUiState. Each emitted state is redrawn through updateUI and
 * updateList. Pull-to-refresh asks the view model to fetch again, and the next non-loading state
 * stops the spinner. The info icon opens a dialog with help text.
 */
package gr.garrorel.home.presentation.feedback

import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.core.view.isVisible
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.recyclerview.widget.LinearLayoutManager
import gr.garrorel.common.extensions.fromHtml
import gr.garrorel.home.R
import gr.garrorel.home.databinding.FragmentTransactionsFeedbackBinding
import gr.garrorel.home.di.getHomeKoinModule
import gr.garrorel.shellsmart.R as AppR
import gr.garrorel.shellsmart.framework.base.BaseKoinFragment
import gr.garrorel.shellsmart.logEventToFirebase
import gr.garrorel.shellsmart.logScreenToFirebase
import gr.garrorel.string_resolver.getStringOrDefault
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.sharedViewModel

class FeedbackTransactionsFragment : BaseKoinFragment<FragmentTransactionsFeedbackBinding>(
    getHomeKoinModule()
) {
    companion object {
        fun newInstance(): FeedbackTransactionsFragment {
            return FeedbackTransactionsFragment()
        }
    }

    /**
     * Created in setupViews; updateList calls submitList on it, so no state may be drawn before
     * setupViews has run.
     */
    private lateinit var adapter: FeedbackTransactionsAdapter
    /**
     * Koin's sharedViewModel scopes the view model to the host activity, so other fragments of
     * that activity share this state.
     */
    private val viewModel: FeedbackViewModel by sharedViewModel()

    override fun inflateViewBinding(
        inflater: LayoutInflater, container: ViewGroup?
    ): FragmentTransactionsFeedbackBinding = FragmentTransactionsFeedbackBinding.inflate(
        inflater, container, false
    )

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        logScreenToFirebase("VOICE_OF_CUSTOMER")

        setupViews()
        // Must follow setupViews, because collected states reach updateList, which uses the
        // lateinit adapter.
        observeViewModel()
    }


    private fun setupViews() {
        binding.apply {

            val rawDescription = requireContext().getStringOrDefault(
                "Mobile_feedback_description", R.string.Mobile_feedback_description
            )
            val htmlDescription = rawDescription.fromHtml()

            Log.d("Opinion_Debug", "x = $rawDescription")
            Log.d("Opinion_Debug", "y = $htmlDescription")


            // Trimming makes a whitespace-only result count as empty for the visibility checks
            // that follow.
            description.text = requireContext().getStringOrDefault(
                "Mobile_feedback_description", R.string.Mobile_feedback_description
            ).fromHtml().trim()


            // The separator's visibility follows the description's, so a blank description leaves
            // no stray divider.
            description.isVisible = !description.text.isNullOrEmpty()
            separator2.isVisible = !description.text.isNullOrEmpty()

            historyTitle.text = requireContext().getStringOrDefault(
                "Mobile_feedback_tab_title", R.string.Mobile_feedback_tab_title
            )
            noTransactionsTitle.text = requireContext().getStringOrDefault(
                "Mobile_feedback_no_items_title", R.string.Mobile_feedback_no_items_title
            )
            noTransactionsDescription.text = requireContext().getStringOrDefault(
                "Mobile_feedback_no_items_description", R.string.Mobile_feedback_no_items_description
            )

            // Set up RecyclerView
            recycler.layoutManager = LinearLayoutManager(context)
            adapter = FeedbackTransactionsAdapter()
            recycler.adapter = adapter

            // Set up pull to refresh
            swipeRefresh.setOnRefreshListener {
                // The result arrives through transactionsUiState, and updateList stops the spinner
                // once a non-loading state arrives.
                viewModel.fetchTransactions()
            }

            infoImage.setOnClickListener {
                showInfo()
            }
        }
    }

    private fun observeViewModel() {
        viewLifecycleOwner.lifecycleScope.launch {
            // Collection is cancelled when the view drops below STARTED and restarts when it
            // returns, so no UI work runs while the view is stopped.
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.transactionsUiState.collect { state ->
                    updateUI(state)
                    // This event is logged once for every collected state, including each state
                    // produced by a refresh.
                    this@FeedbackTransactionsFragment.logEventToFirebase(
                        "TRANSACTIONS",
                        "History Transactions Tab",
                    )
                }
            }
        }
    }

    /**
     * Resets the toolbar icon and redraws the header and list from a single state on every call.
     */
    fun updateUI(uiState: FeedbackUiState) {
        viewModel.changeToolbarIcon(R.drawable.ic_arrow_back)
        binding.apply {
            // For example, 12345 points gives "12,345" followed by the points label; the grouping
            // symbol depends on the default locale.
            userPoints.text =
                "${uiState.points.showThousandsSeparator()} ${getString(AppR.string.home_text_points)}"
            userName.text = uiState.name
            updateList(uiState.transactions, uiState.isLoading)
        }
    }

    private fun updateList(transactions: List<FeedbackTransactionsListItem>?, isLoading: Boolean) {
        binding.apply {
            // A loading state keeps the pull-to-refresh spinner; the state that ends it clears it.
            if (!isLoading) swipeRefresh.isRefreshing = false

            // A null list and an empty list both show the placeholder; the adapter is not cleared,
            // so it still holds the last submitted rows while hidden.
            if (transactions.isNullOrEmpty()) {
                emptyLayout.isVisible = true
                recycler.isVisible = false
            } else {
                emptyLayout.isVisible = false
                recycler.isVisible = true
                adapter.submitList(transactions)
            }
            // The info icon becomes visible once the first state has been drawn.
            binding.infoImage.isVisible = true
        }
    }

    private fun showInfo() {
        // The view is inflated without a parent because the dialog supplies the container once
        // setView attaches it.
        val dialogView = layoutInflater.inflate(R.layout.dialog_feedback_info, null)

        val dialog = AlertDialog.Builder(requireContext())
            .setView(dialogView)
            .create()

        // The message and close listener are set after show, through the dialogView reference that
        // the dialog displays.
        dialog.show()

        // set dialog content
        dialogView.findViewById<TextView>(R.id.message).text =
            dialogView.context?.getStringOrDefault(
                "Mobile_feedback_info",
                R.string.Mobile_feedback_info
            )

        // close button
        dialogView.findViewById<ImageView>(R.id.closeImage).setOnClickListener {
            dialog.dismiss()
        }

        // Logged every time the info dialog is opened.
        logEventToFirebase(
            "VIEW_VOICE_INFO",
            "Display Voice Info",
        )
    }
}
