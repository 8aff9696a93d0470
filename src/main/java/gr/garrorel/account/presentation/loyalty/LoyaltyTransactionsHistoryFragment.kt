/*
 * Shows the user's loyalty transaction history in a list that can be refreshed by swiping down.
 * onViewCreated creates the adapter, wires the swipe gesture and subscribes to three LiveData
 * streams on AccountViewModel: loading, the list and the empty flag. Only then does it ask the
 * view model to load the history, and the swipe listener asks again the same way. The fragment
 * only reacts to state the view model publishes, and it drops its adapter reference when the view
 * is torn down.
 */
package gr.garrorel.account.presentation.loyalty

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import gr.garrorel.account.databinding.FragmentLoyaltyHistoryBinding
import gr.garrorel.account.presentation.AccountViewModel
import gr.garrorel.shellsmart.framework.base.BaseFragment
import org.koin.androidx.viewmodel.ext.android.sharedViewModel

class LoyaltyTransactionsHistoryFragment : BaseFragment<FragmentLoyaltyHistoryBinding>() {

    /**
     * Koin's sharedViewModel scopes the view model to the host activity, so this fragment shares
     * its state with other screens in that activity rather than owning a fresh copy.
     */
    private val viewModel by sharedViewModel<AccountViewModel>()
    private var loyaltyTransactionListAdapter: LoyaltyTransactionListAdapter? = null

    override fun inflateViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): FragmentLoyaltyHistoryBinding {
        return FragmentLoyaltyHistoryBinding.inflate(inflater, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setupViews()
        observeViewModel()

        // The load runs on every view creation, including a return from the back stack, and comes
        // after the observers so its results reach this view.
        viewModel.presentLoyaltyTransactionHistory()
    }

    override fun onDestroyView() {
        // Clearing the reference lets the adapter be collected with the destroyed view; a later
        // updateLoyaltyTransactionHistory call then does nothing because of the safe call.
        loyaltyTransactionListAdapter = null
        super.onDestroyView()
    }

    private fun setupViews() {
        loyaltyTransactionListAdapter = LoyaltyTransactionListAdapter()
        binding.loyaltyTransactionHistoryRecyclerView.adapter = loyaltyTransactionListAdapter

        binding.loyaltyHistorySwipeRefreshLayout.setOnRefreshListener {
            viewModel.presentLoyaltyTransactionHistory()
        }
    }

    private fun observeViewModel() {
        with(viewModel) {
            // Each observer is tied to viewLifecycleOwner, so it is removed when the view is
            // destroyed and not registered twice when the view is recreated.
            loyaltyTransactionHistoryLoading.observe(
                viewLifecycleOwner,
                { shouldBeLoading -> toggleLoader(shouldBeLoading) }
            )
            loyaltyTransactionList.observe(
                viewLifecycleOwner,
                { loyaltyTransactionPresentationList ->
                    updateLoyaltyTransactionHistory(loyaltyTransactionPresentationList)
                }
            )
            loyaltyTransactionListEmpty.observe(
                viewLifecycleOwner,
                { shouldShow -> toggleEmptyViews(shouldShow) }
            )
        }
    }

    private fun updateLoyaltyTransactionHistory(loyaltyTransactionPresentationList: List<LoyaltyTransactionPresentation>) {
        loyaltyTransactionListAdapter?.submitList(loyaltyTransactionPresentationList)
    }

    private fun toggleLoader(shouldShow: Boolean) {
        // The loading flag drives the same spinner the user starts by pulling, so a refresh stops
        // spinning only when the view model reports loading as false.
        binding.loyaltyHistorySwipeRefreshLayout.isRefreshing = shouldShow
    }

    private fun toggleEmptyViews(shouldShow: Boolean) {
        binding.emptyLoyaltyTransactionHistoryGroup.visibility =
            if (shouldShow) {
                View.VISIBLE
            } else {
                View.GONE
            }
    }
}
