/*
 * Shows the lotteries as tabbed pages: setupViews puts a state pager adapter on the child fragment
 * manager and links the tab strip to the pager. Selecting a tab moves the pager and logs an
 * analytics event. onViewCreated logs the screen, wires the views, starts observing errors, then
 * sets the title colour and title on a view model shared with the host activity.
 */
package gr.garrorel.lotteries.presentation.lotteries

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.navigation.fragment.findNavController
import com.google.android.material.tabs.TabLayout
import gr.garrorel.lotteries.R
import gr.garrorel.lotteries.databinding.FragmentLotteriesBinding
import gr.garrorel.lotteries.presentation.LotteriesViewModel
import gr.garrorel.shellsmart.framework.base.BaseFragment
import gr.garrorel.shellsmart.framework.base.StringResource
import gr.garrorel.shellsmart.logEventToFirebase
import gr.garrorel.shellsmart.logScreenToFirebase
import org.koin.androidx.viewmodel.ext.android.sharedViewModel

/**
 * Fragment implementation which contains all lotteries.
 */
class LotteriesFragment : BaseFragment<FragmentLotteriesBinding>() {

    /**
     * Assigned in setupViews, which onViewCreated calls before anything reads this field.
     */
    private lateinit var lotteriesFragmentStatePagerAdapter: LotteriesFragmentStatePagerAdapter
    /**
     * Koin's sharedViewModel returns the instance scoped to the host activity, so the title and
     * colour set here are seen by other users of that view model.
     */
    private val viewModel by sharedViewModel<LotteriesViewModel>()
    private val navController by lazy { findNavController() }

    override fun inflateViewBinding(inflater: LayoutInflater, container: ViewGroup?) =
        FragmentLotteriesBinding.inflate(inflater, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        logScreenToFirebase(R.string.lotteries_screen_name)

        setupViews()
        observeViewModel()
        viewModel.setTitleContainerColor(gr.garrorel.shellsmart.R.color.bgWhite)
        StringResource(R.string.lotteries_title, "Mobile_contests_empty_data_title")
        viewModel.setTitle(R.string.lotteries_title)
    }

    private fun setupViews() {
        // The child fragment manager is used because the page fragments are nested inside this
        // fragment.
        lotteriesFragmentStatePagerAdapter =
            LotteriesFragmentStatePagerAdapter(requireContext(), childFragmentManager)
        binding.lotteriesViewPager.adapter = lotteriesFragmentStatePagerAdapter
        // The tabs are filled from the adapter's pages and kept in step with swipes.
        binding.lotteriesPagerSlidingTabStrip.setupWithViewPager(binding.lotteriesViewPager)

        binding.lotteriesPagerSlidingTabStrip.addOnTabSelectedListener(object :
            TabLayout.OnTabSelectedListener {
            override fun onTabReselected(tab: TabLayout.Tab) {
            }

            override fun onTabSelected(tab: TabLayout.Tab) {
                binding.lotteriesViewPager.currentItem = tab.position
                logTabSelection(tab.position)
            }

            override fun onTabUnselected(tab: TabLayout.Tab) {
            }

        })
    }

    private fun logTabSelection(position: Int) {
        // Only index 0 (current tab) and index 1 (past tab) send an event; any other index logs
        // nothing.
        when (position) {
            0 -> logEventToFirebase(
                R.string.lotteries_tabs_action_category,
                R.string.lotteries_tab_current_action_name
            )

            1 -> logEventToFirebase(
                R.string.lotteries_tabs_action_category,
                R.string.lotteries_tab_past_action_name
            )
        }
    }

    private fun observeViewModel() {
        // Tied to viewLifecycleOwner so the observer is removed when the view is destroyed and is
        // not added twice when the view is recreated.
        viewModel.errorMessage.observe(viewLifecycleOwner, {
            showSnackbarMessage(it)
        })
    }
}
