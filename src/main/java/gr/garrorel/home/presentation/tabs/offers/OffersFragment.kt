/*
 * Shows the offers list in a RecyclerView, driven by an OffersViewModel shared through Koin. On
 * view creation it builds the adapter, subscribes to the view model's LiveData, then asks the view
 * model to present offers; pull-to-refresh asks again. LiveData values feed the list, the loading
 * indicators, the empty view and snackbar errors, and tapping a row navigates to the offer details
 * by id.
 */
package gr.garrorel.home.presentation.tabs.offers

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.navigation.NavController
import androidx.navigation.fragment.findNavController
import gr.garrorel.home.databinding.FragmentOffersBinding
import gr.garrorel.home.presentation.HomeFragmentDirections
import gr.garrorel.home.presentation.ViewPagerFragmentVisibility
import gr.garrorel.shellsmart.framework.base.BaseFragment
import org.koin.androidx.viewmodel.ext.android.sharedViewModel

internal class OffersFragment : BaseFragment<FragmentOffersBinding>(),
    ViewPagerFragmentVisibility {

    /**
     * sharedViewModel scopes the view model to the hosting activity, so its state outlives this
     * fragment's view.
     */
    private val viewModel: OffersViewModel by sharedViewModel()
    private var offersListAdapter: OffersListAdapter? = null
    private val navController: NavController by lazy {
        findNavController()
    }

    override fun inflateViewBinding(inflater: LayoutInflater, container: ViewGroup?): FragmentOffersBinding {
        return FragmentOffersBinding.inflate(layoutInflater, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupViews()
        observeViewModel()
        // Runs after the observers are attached, so the results of this request reach the views.
        viewModel.presentOffers()
    }

    private fun setupViews() {
        offersListAdapter = OffersListAdapter(::navigateToOfferDetails)
        binding.offerRecyclerView.apply {
            setHasFixedSize(true)
            adapter = offersListAdapter
        }
        binding.swipeRefreshLayout.setOnRefreshListener {
            viewModel.presentOffers()
        }
    }

    private fun observeViewModel() {
        // Observing with viewLifecycleOwner removes these observers when the view is destroyed, so
        // a recreated view does not get duplicate observers.
        viewModel.errorMessage.observe(viewLifecycleOwner, ::showSnackbarMessage)
        viewModel.offerList.observe(viewLifecycleOwner, ::updateOfferList)
        viewModel.loading.observe(viewLifecycleOwner, ::updateLoader)
        viewModel.offersEmpty.observe(viewLifecycleOwner, ::offersEmptyList)
    }

    private fun updateOfferList(offerPresentationList: List<OfferPresentation>) {
        offersListAdapter?.submitList(offerPresentationList)
    }

    private fun updateLoader(shouldShow: Boolean) {
        // The same flag drives both the swipe spinner and the progress view, so a refresh started
        // by swipe ends when loading turns false.
        binding.swipeRefreshLayout.isRefreshing = shouldShow
        binding.networkingProgressView.visibility = if (shouldShow) View.VISIBLE else View.GONE
    }

    private fun offersEmptyList(shouldShow: Boolean) {
        binding.emptyViewRelativeLayout.visibility = if (shouldShow) View.VISIBLE else View.GONE
    }

    override fun setVisibility(isVisible: Boolean) {
        // Intentionally left blank
    }
    // NAVIGATION //

    private fun navigateToOfferDetails(offerId: Long) {
        val directions = HomeFragmentDirections.homeToOfferDetails(offerId)
        navController.navigate(directions)
    }
}
