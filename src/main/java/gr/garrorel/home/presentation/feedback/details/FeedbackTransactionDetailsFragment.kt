/*
 * Shows one transaction's details before the user launches a feedback survey. onViewCreated first
 * fills the static labels, then observeViewModel asks FeedbackTransactionDetailsViewModel for the
 * transaction named in the fragment arguments and collects its uiState. Each state passes through
 * updateUI, which caches the id and terms URL in fields that the click listeners read later. The
 * start button hands the cached id to the parent FeedbackViewModel, shared through
 * sharedViewModel. Loading updates lock the controls and show the progress bar, and ShowError
 * commands open a FeedbackErrorFragment dialog.
 */
package gr.garrorel.home.presentation.feedback.details

import android.content.Intent
import android.graphics.Paint
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import gr.garrorel.common.extensions.fromHtml
import gr.garrorel.core.framework.DateFormatter
import gr.garrorel.home.R
import gr.garrorel.home.databinding.FragmentTransactionDetailsFeedbackBinding
import gr.garrorel.home.di.getHomeKoinModule
import gr.garrorel.home.presentation.feedback.FeedbackViewModel
import gr.garrorel.home.presentation.feedback.error.FeedbackErrorFragment
import gr.garrorel.shellsmart.framework.base.BaseKoinFragment
import gr.garrorel.shellsmart.logEventToFirebase
import gr.garrorel.shellsmart.logScreenToFirebase
import gr.garrorel.string_resolver.getStringOrDefault
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel

class FeedbackTransactionDetailsFragment :
    BaseKoinFragment<FragmentTransactionDetailsFeedbackBinding>(getHomeKoinModule()) {

    private val viewModel: FeedbackTransactionDetailsViewModel by viewModel()
    private val parentViewModel: FeedbackViewModel by sharedViewModel()
    /**
     * Set from each uiState in updateUI, not from the arguments, so it stays null until a state
     * carries a transaction.
     */
    private var transactionId: String? = null
    /**
     * While this is null, taps on the terms link do nothing.
     */
    private var termsUrl: String? = null

    companion object {
        const val PARAM_TRANSACTION_ID = "PARAM_TRANSACTION_ID"

        /**
         * The id is stored under PARAM_TRANSACTION_ID so that observeViewModel can read it back
         * from arguments.
         */
        fun newInstance(transactionId: String) = FeedbackTransactionDetailsFragment().apply {
            arguments = bundleOf(PARAM_TRANSACTION_ID to transactionId)
        }
    }

    override fun inflateViewBinding(inflater: LayoutInflater, container: ViewGroup?): FragmentTransactionDetailsFeedbackBinding {
        return FragmentTransactionDetailsFeedbackBinding.inflate(inflater, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        logScreenToFirebase("VOICE_OF_CUSTOMER_DETAILS")
        setupViews()
        observeViewModel()
    }

    private fun setupViews() = with(binding) {
        description.text = requireContext().getStringOrDefault("Mobile_feedback_description_top", R.string.Mobile_feedback_description_top).fromHtml()
        transactionInfo.text = requireContext().getStringOrDefault("Mobile_feedback_transaction_info", R.string.Mobile_feedback_transaction_info)
        // These field values are placeholders; updateUI calls setValue on the same fields with the
        // transaction's data once it arrives.
        siteIdField.setValue(requireContext().getStringOrDefault("Mobile_feedback_transaction_field_site_id", R.string.Mobile_feedback_transaction_field_site_id))
        receiptCodeField.setValue(requireContext().getStringOrDefault("Mobile_feedback_transaction_field_receipt_code", R.string.Mobile_feedback_transaction_field_receipt_code))
        transactionDateField.setValue(requireContext().getStringOrDefault("Mobile_feedback_transaction_field_transaction_date", R.string.Mobile_feedback_transaction_field_transaction_date))
        transactionTimeField.setValue(requireContext().getStringOrDefault("Mobile_feedback_transaction_field_transaction_time", R.string.Mobile_feedback_transaction_field_transaction_time))
        loyaltyCardField.setValue(requireContext().getStringOrDefault("Mobile_feedback_transaction_field_loyalty_card", R.string.Mobile_feedback_transaction_field_loyalty_card))
        descriptionBottom.text = requireContext().getStringOrDefault("Mobile_feedback_description_bottom", R.string.Mobile_feedback_description_bottom)
        thankYouText.text = requireContext().getStringOrDefault("Mobile_feedback_thank_you", R.string.Mobile_feedback_thank_you)
        startButton.text = requireContext().getStringOrDefault("Mobile_feedback_start", R.string.Mobile_feedback_start)
        terms.text = requireContext().getStringOrDefault("Mobile_feedback_terms", R.string.Mobile_feedback_terms)

        // Visibility is judged on the text after fromHtml, so an empty resolved string hides both
        // the description and separator2.
        description.isVisible = description.text?.isNotEmpty() == true
        separator2.isVisible = description.text?.isNotEmpty() == true

        terms.paintFlags = terms.paintFlags or Paint.UNDERLINE_TEXT_FLAG
        terms.setOnClickListener {
            // Returns before opening the browser or logging anything when no state has supplied a
            // terms URL.
            val url = termsUrl ?: return@setOnClickListener
            val browserIntent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
            startActivity(browserIntent)
            this@FeedbackTransactionDetailsFragment.logEventToFirebase("TRANSACTIONS", "Privacy Statement")
        }

        startButton.setOnClickListener {
            this@FeedbackTransactionDetailsFragment.logEventToFirebase("TRANSACTIONS", "Launch of the survey")
            // This reads the field kept by updateUI, not the argument, so it can still be null if
            // the transaction never loaded.
            parentViewModel.fetchTransactionWebViewDetails(transactionId)
        }
    }

    private fun observeViewModel() {
        // This local shadows the field of the same name; when the argument is missing, no fetch is
        // started and the screen keeps its placeholder values.
        val transactionId = arguments?.getString(PARAM_TRANSACTION_ID)
        transactionId?.let { viewModel.fetchTransactionDetails(it) }

        viewLifecycleOwner.lifecycleScope.launch {
            // Collection is cancelled when the view stops and restarts at STARTED. Each restart
            // receives the current state again, which re-runs updateUI.
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.uiState.collect { updateUI(it) }
            }
        }

        viewModel.uiCommand.observe(viewLifecycleOwner) { command ->
            when (command) {
                is FeedbackTransactionDetailsViewModel.UICommand.ShowError -> showError(command.message)
                else -> {
                }
            }
        }
        viewModel.loading.observe(viewLifecycleOwner) { loading ->
            if (loading == true) {
                binding.startButton.isEnabled = false
                binding.startButton.isClickable = false
                binding.terms.isClickable = false
                binding.progressBar.visibility = View.VISIBLE
            } else {
                binding.startButton.isEnabled = true
                binding.startButton.isClickable = true
                binding.terms.isClickable = true
                binding.progressBar.visibility = View.GONE
            }
        }
    }

    private fun updateUI(uiState: FeedbackTransactionDetailsUiState) {
        val transaction = uiState.transaction
        // Both fields are overwritten on every state, so a state without a transaction clears them
        // and turns the terms tap back into a no-op.
        transactionId = transaction?.id
        termsUrl = transaction?.termsUrl
        val description = transaction?.description
        // The views change only when both the transaction and its description are non-null;
        // otherwise they keep whatever they last showed.
        if (transaction != null && description != null) {
            with(binding) {
                product.text = description
                date.text =
                    DateFormatter.format(transaction.transactionDate ?: 0L, "dd/MM/yyyy")
                siteIdField.setValue(transaction.stationId)
                receiptCodeField.setValue(transaction.receiptNumber)
                transactionDateField.setValue(
                    DateFormatter.format(
                        transaction.transactionDate ?: 0L,
                        "dd/MM/yyyy"
                    )
                )
                transactionTimeField.setValue(
                    DateFormatter.format(
                        transaction.transactionDate ?: 0L,
                        "HH:mm"
                    )
                )
                loyaltyCardField.setValue(transaction.cardNumber)
            }
        }
    }

    private fun showError(message: String) {
        // The error dialog goes on the parent fragment manager under the tag "error", with null as
        // its first argument and the command's message as its second.
        FeedbackErrorFragment.newInstance(null, message)
            .show(parentFragmentManager, "error")
    }
}
