/*
 * Shows the user's gifts from a SpinViewModel shared with other fragments, and logs screen and
 * exit events to Firebase. On view creation it sets the shared title and hides the terms icon,
 * attaches a GiftListAdapter, registers the loading and gift-list observers, and only then asks
 * the view model to present the list. Each list it emits switches the screen between an empty
 * placeholder and the recycler view. The loading flag drives both the swipe-refresh spinner and a
 * separate progress view.
 */
package gr.garrorel.wheel_of_fortune.presentation.gifts

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.lifecycle.Observer
import androidx.navigation.fragment.findNavController
import gr.garrorel.shellsmart.framework.base.BaseFragment
import gr.garrorel.shellsmart.framework.base.StringResource
import gr.garrorel.shellsmart.logEventToFirebase
import gr.garrorel.shellsmart.logScreenToFirebase
import gr.garrorel.wheel_of_fortune.R
import gr.garrorel.wheel_of_fortune.databinding.FragmentGiftsBinding
import gr.garrorel.wheel_of_fortune.presentation.SpinViewModel
import org.koin.androidx.viewmodel.ext.android.sharedViewModel

class GiftFragment : BaseFragment<FragmentGiftsBinding>() {
    /**
     * Koin's sharedViewModel scopes this instance to the hosting activity, so the title and
     * terms-icon changes made here act on the same view model other fragments use.
     */
    private val viewModel: SpinViewModel by sharedViewModel()
    private val navController by lazy { findNavController() }
    /**
     * Nullable because it can only be built once the binding exists, in setupViews.
     */
    private var giftsListAdapter: GiftListAdapter? = null
    override fun inflateViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): FragmentGiftsBinding = FragmentGiftsBinding.inflate(inflater, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setTitle()
        setupViews()
        observeViewModel()
        viewModel.presentGiftList()
    }

    override fun onResume() {
        super.onResume()
        logScreenToFirebase(R.string.gifts_log_screen)
    }

    private fun setTitle() {
        viewModel.setTitle(StringResource(R.string.mobile_my_present_title, "Mobile_my_present_title"), false)
        viewModel.changeTermsIconVisibility(false)
    }

    override fun onDestroy() {
        // This runs when the fragment itself is destroyed, not when only its view is torn down.
        logEventToFirebase(
            R.string.history_action_category,
            R.string.history_action_name
        )
        super.onDestroy()
    }

    private fun setupViews() {
        giftsListAdapter = GiftListAdapter { navigateToDetails(it) }

        binding.giftRecyclerView.adapter = giftsListAdapter
    }

    private fun navigateToDetails(@Suppress("UNUSED_PARAMETER") couponCode: String) {
    }

    private fun observeViewModel() {

        // Observing with viewLifecycleOwner detaches both observers when the view is destroyed, so
        // they never touch a released binding.
        viewModel.loading.observe(viewLifecycleOwner, Observer(::toggleLoader))

        viewModel.giftList.observe(viewLifecycleOwner, Observer(::updateGiftPresentationList))
    }

    // Shows the placeholder if the gift list is empty,
    // otherwise shows the recycler view
    private fun updateGiftPresentationList(giftPresentationList: List<GiftPresentation>) {

        // An empty list shows the placeholder and sets the recycler view to GONE; any non-empty
        // list does the reverse.
        binding.emptyViewRelativeLayout.isVisible = giftPresentationList.isEmpty()
        binding.giftRecyclerView.isVisible = !giftPresentationList.isEmpty()

        giftsListAdapter?.submitList(giftPresentationList)

        // The refresh listener is set again on every emission, so pull-to-refresh only requests
        // the list after the first list has arrived.
        binding.swipeRefreshLayout.setOnRefreshListener {
            viewModel.presentGiftList()
        }
    }

    private fun toggleLoader(shouldShow: Boolean) {
        with(binding) {
            // One flag drives both indicators, so they always appear and disappear together.
            swipeRefreshLayout.isRefreshing = shouldShow

            networkingProgressView.isVisible = shouldShow
        }
    }
}
