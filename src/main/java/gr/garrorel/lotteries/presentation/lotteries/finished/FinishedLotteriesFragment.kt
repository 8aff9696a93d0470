/*
 * Shows the finished-lotteries tab as a list fed by the LotteriesViewModel, plus an empty-state
 * layout. onViewCreated first builds the adapter and attaches it to the recycler view. It then
 * subscribes to the view model's finished list and empty flag, both tied to the view lifecycle.
 * Tapping a lottery row logs an analytics event and navigates to the winner or not-winner details
 * screen through LotteriesFragmentDirections. Tapping the previous-year row logs an event and asks
 * the view model for that year's finished lotteries. The adapter reference lives only from
 * setupViews until onDestroyView.
 */
package gr.garrorel.lotteries.presentation.lotteries.finished

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.navigation.fragment.findNavController
import gr.garrorel.lotteries.R
import gr.garrorel.lotteries.databinding.FragmentFinishedLotteriesBinding
import gr.garrorel.lotteries.presentation.LotteriesViewModel
import gr.garrorel.lotteries.presentation.lotteries.LotteriesFragmentDirections
import gr.garrorel.lotteries.presentation.lotteries.LotteryPresentation
import gr.garrorel.shellsmart.framework.base.BaseFragment
import gr.garrorel.shellsmart.logEventToFirebase
import gr.garrorel.string_resolver.getStringOrDefault
import org.koin.androidx.viewmodel.ext.android.sharedViewModel

class FinishedLotteriesFragment : BaseFragment<FragmentFinishedLotteriesBinding>() {

    /**
     * Koin's sharedViewModel scopes this instance to the host activity, so other fragments there
     * that request LotteriesViewModel get the same state.
     */
    private val viewModel by sharedViewModel<LotteriesViewModel>()

    /**
     * Nullable because it exists only while the view does: it is set in setupViews and cleared in
     * onDestroyView, and updateFinishedLotteries uses a safe call in case it is null.
     */
    private var finishedLotteriesListAdapter: FinishedLotteriesListAdapter? = null

    /**
     * lazy defers findNavController until the first navigation, when the fragment is attached,
     * rather than running it at construction.
     */
    private val navController by lazy { findNavController() }

    override fun inflateViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): FragmentFinishedLotteriesBinding {
        return FragmentFinishedLotteriesBinding.inflate(inflater, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // setupViews runs before observeViewModel so the adapter is attached before any observer
        // can submit a list to it.
        setupViews()

        observeViewModel()

        binding.apply {
            // Remote string key, falling back to the bundled resource
            finishedLotteriesEmptyTitleTextView.text = getStringOrDefault(
                "Mobile_contests_empty_data_title",
                R.string.lotteries_finished_empty_title
            )
        }
    }

    override fun onDestroyView() {
        // The fragment can outlive its view, so releasing the adapter here stops it, and the
        // callbacks it holds to this fragment, from being kept alive after the view is gone.
        finishedLotteriesListAdapter = null
        super.onDestroyView()
    }

    private fun setupViews() {
        finishedLotteriesListAdapter = FinishedLotteriesListAdapter(
            this::navigateToFinishedLotteryWinnerDetails,
            this::navigateToFinishedLotteryNotWinnerDetails,
            this::getPreviousYearLotteries
        )

        binding.finishedLotteriesRecyclerView.adapter = finishedLotteriesListAdapter
    }

    private fun observeViewModel() {
        // Observers bound to viewLifecycleOwner are removed when the view is destroyed, so they
        // neither touch a released binding nor pile up when the view is recreated.
        viewModel.finishedLotteries.observe(viewLifecycleOwner) {
            updateFinishedLotteries(it)
        }

        viewModel.finishedLotteriesEmpty.observe(viewLifecycleOwner) {
            updateFinishedLotteriesEmptyViews(it)
        }
    }

    private fun updateFinishedLotteries(finishedLotteryPresentationList: List<LotteryPresentation.Finished>) {
        finishedLotteriesListAdapter?.submitList(finishedLotteryPresentationList)
    }

    /**
     * Exactly one of the two views is visible at a time: true shows the empty layout and hides the
     * list, and false does the reverse.
     */
    private fun updateFinishedLotteriesEmptyViews(shouldShow: Boolean) {
        binding.finishedLotteriesRecyclerView.isVisible = !shouldShow
        binding.finishedLotteriesEmptyLayout.isVisible = shouldShow
    }

    /**
     * Only logs the event and delegates to the view model; the adapter's list changes only through
     * the finishedLotteries observer.
     */
    private fun getPreviousYearLotteries() {
        logEventToFirebase(
            R.string.lotteries_list_action_category,
            R.string.lotteries_view_past_year_action_name
        )
        viewModel.getPreviousYearFinishedLotteries()
    }

    /**
     * The winner and not-winner handlers log the same category and action, with the lottery id as
     * the label, so only the navigation destination tells them apart.
     */
    private fun navigateToFinishedLotteryWinnerDetails(
        lotteryId: Int
    ) {
        logEventToFirebase(
            R.string.lotteries_list_action_category,
            R.string.lotteries_view_lottery_action_name,
            lotteryId.toString()
        )
        val directions = LotteriesFragmentDirections.toFinishedLotteryWinnerDetails(
            lotteryId = lotteryId
        )
        navController.navigate(directions)
    }

    private fun navigateToFinishedLotteryNotWinnerDetails(
        lotteryId: Int
    ) {
        logEventToFirebase(
            R.string.lotteries_list_action_category,
            R.string.lotteries_view_lottery_action_name,
            lotteryId.toString()
        )
        val directions = LotteriesFragmentDirections.toFinishedLotteryNotWinnerDetails(
            lotteryId = lotteryId
        )
        navController.navigate(directions)
    }
}
