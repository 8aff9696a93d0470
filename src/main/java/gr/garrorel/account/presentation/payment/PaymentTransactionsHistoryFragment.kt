/*
 * Shows the payment history held by the activity-shared AccountViewModel. onViewCreated first
 * builds the paging adapter and then starts observing. The loading LiveData drives the
 * swipe-refresh spinner, while each PagingData emission is submitted to the adapter inside the
 * view's lifecycle scope. A load-state listener on the adapter shows the empty group, and tapping
 * a row opens the details activity for that id.
 */
package gr.garrorel.account.presentation.payment

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.lifecycle.lifecycleScope
import androidx.paging.LoadState
import androidx.paging.PagingData
import gr.garrorel.account.databinding.FragmentPaymentTransactionHistoryBinding
import gr.garrorel.account.presentation.AccountViewModel
import gr.garrorel.account.presentation.payment.details.PaymentTransactionDetailsActivity
import gr.garrorel.common.extensions.clearAndSingle
import gr.garrorel.shellsmart.framework.base.BaseFragment
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.sharedViewModel

class PaymentTransactionsHistoryFragment : BaseFragment<FragmentPaymentTransactionHistoryBinding>() {

    private val viewModel: AccountViewModel by sharedViewModel()

    /**
     * Nullable because it is created in setupViews; any PagingData observed before that would be
     * dropped by the safe calls.
     */
    private var paymentTransactionPresentationPagingAdapter: PaymentTransactionPresentationPagingAdapter? = null

    override fun inflateViewBinding(inflater: LayoutInflater, container: ViewGroup?): FragmentPaymentTransactionHistoryBinding = FragmentPaymentTransactionHistoryBinding.inflate(inflater, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // setupViews must run before observeViewModel so the adapter exists when the first
        // LiveData value arrives.
        setupViews()
        observeViewModel()
    }

    private fun setupViews() {
        paymentTransactionPresentationPagingAdapter =
            PaymentTransactionPresentationPagingAdapter(::navigateToTransactionDetails).apply {
                // The empty group is shown only when all three conditions hold. For example,
                // refresh NotLoading, end of pagination reached and itemCount 0 shows it; a
                // refresh in Error, or any loaded item, hides it.
                addLoadStateListener { combinedLoadStates ->
                    toggleEmptyViews(combinedLoadStates.source.refresh is LoadState.NotLoading
                            && combinedLoadStates.append.endOfPaginationReached && itemCount < 1)
                }
            }
        binding.paymentTransactionsRecyclerView.adapter = paymentTransactionPresentationPagingAdapter
        // Swiping reloads through the adapter; whether the spinner shows is then set by the view
        // model's loading LiveData, not by this listener.
        binding.paymentTransactionHistorySwipeRefreshLayout.setOnRefreshListener { paymentTransactionPresentationPagingAdapter?.refresh() }
    }

    private fun observeViewModel() {
        viewModel.paymentTransactionHistoryLoading.observe(viewLifecycleOwner, ::toggleLoader)
        viewModel.paymentTransactionHistory.observe(viewLifecycleOwner, ::updateTransactions)
    }

    private fun updateTransactions(paymentTransactionPresentationList: PagingData<PaymentTransactionPresentation>) {
        // submitData suspends while that generation is active, so it runs in the view's lifecycle
        // scope and is cancelled when the view is destroyed.
        viewLifecycleOwner.lifecycleScope.launch {
            paymentTransactionPresentationPagingAdapter?.submitData(paymentTransactionPresentationList)
        }
    }

    private fun toggleLoader(shouldShow: Boolean) {
        binding.paymentTransactionHistorySwipeRefreshLayout.isRefreshing = shouldShow
    }

    private fun toggleEmptyViews(shouldShow: Boolean) {
        binding.paymentTransactionsEmptyGroup.isVisible = shouldShow
    }

    private fun navigateToTransactionDetails(transactionId: String) {
        Intent(requireContext(), PaymentTransactionDetailsActivity::class.java).apply {
            // The id is sent as a string extra under this key, so the details screen must read it
            // with the same key.
            putExtra("paymentTransactionId", transactionId)
        }
            .clearAndSingle()
            .also { activity?.startActivity(it) }
    }
}
