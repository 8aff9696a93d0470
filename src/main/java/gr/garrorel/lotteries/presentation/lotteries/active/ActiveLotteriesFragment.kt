/*
 * Shows the active lotteries from the activity-scoped view model in a list, and swaps it for an
 * empty-state layout when the view model reports nothing to show. On view creation it builds the
 * adapter, subscribes to both LiveData streams, and only then asks the view model to present the
 * active lotteries, so the first emission finds an adapter already attached. Tapping a lottery
 * logs an analytics event and opens its details, while ticket taps go straight to the view model.
 */
package gr.garrorel.lotteries.presentation.lotteries.active

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.navigation.fragment.findNavController
import gr.garrorel.lotteries.R
import gr.garrorel.lotteries.databinding.FragmentActiveLotteriesBinding
import gr.garrorel.lotteries.presentation.LotteriesViewModel
import gr.garrorel.lotteries.presentation.lotteries.LotteriesFragmentDirections
import gr.garrorel.lotteries.presentation.lotteries.LotteryPresentation
import gr.garrorel.shellsmart.framework.base.BaseFragment
import gr.garrorel.shellsmart.logEventToFirebase
import org.koin.androidx.viewmodel.ext.android.sharedViewModel

class ActiveLotteriesFragment : BaseFragment<FragmentActiveLotteriesBinding>() {

    private val viewModel: LotteriesViewModel by sharedViewModel()
    private val navController by lazy { findNavController() }

    /**
     * Nullable so it can be dropped with the view; list updates that arrive while it is null are
     * ignored by the safe call in updateActiveLotteries.
     */
    private var activeLotteriesListAdapter: ActiveLotteriesListAdapter? = null

    override fun inflateViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): FragmentActiveLotteriesBinding {
        return FragmentActiveLotteriesBinding.inflate(inflater, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupViews()
        observeViewModel()

        viewModel.presentActiveLotteries()
    }

    override fun onDestroyView() {
        // Clearing the adapter keeps it from outliving the RecyclerView it was attached to;
        // setupViews creates a fresh one on the next onViewCreated.
        activeLotteriesListAdapter = null
        super.onDestroyView()
    }

    private fun setupViews() {
        activeLotteriesListAdapter =
            ActiveLotteriesListAdapter(this::navigateToLotteryDetails, viewModel::showTickets)
        binding.activeLotteriesRecyclerView.adapter = activeLotteriesListAdapter
    }

    private fun observeViewModel() {
        // Observing with viewLifecycleOwner stops delivery at onDestroyView and avoids stacking
        // duplicate observers when the view is recreated.
        viewModel.activeLotteries.observe(viewLifecycleOwner, ::updateActiveLotteries)
        viewModel.activeLotteriesEmpty.observe(viewLifecycleOwner, ::updateActiveLotteriesEmptyViews)
    }

    private fun updateActiveLotteries(activeLotteryPresentationList: List<LotteryPresentation.Active>) {
        activeLotteriesListAdapter?.submitList(activeLotteryPresentationList)
    }

    /**
     * Exactly one of the two views is visible: true shows the empty layout and hides the list,
     * false does the reverse.
     */
    private fun updateActiveLotteriesEmptyViews(shouldShow: Boolean) {
        binding.activeLotteriesRecyclerView.isVisible = !shouldShow
        binding.activeLotteriesEmptyLayout.isVisible = shouldShow
    }

    /**
     * The event label is the id as text, so lottery 42 is logged as "42" before navigating to its
     * details.
     */
    fun navigateToLotteryDetails(lotteryId: Int) {
        logEventToFirebase(
            R.string.lotteries_list_action_category,
            R.string.lotteries_view_lottery_action_name,
            lotteryId.toString()
        )

        val directions = LotteriesFragmentDirections.toActiveLotteryDetails(lotteryId)
        navController.navigate(directions)
    }
}
