/*
 * Shows the coupons list screen. When its view is created it logs the screen, sets a title on the
 * view model shared with the host activity, wires the adapter and the sign-in prompt, and then
 * observes three LiveData streams. The login state either asks the view model for coupons or shows
 * the prompt with an alternate title. The list stream and the empty stream update the adapter and
 * the placeholder views. Taps on a coupon or on the prompt navigate through
 * CouponsFragmentDirections.
 */
package gr.garrorel.coupons.presentation.list

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.navigation.NavController
import androidx.navigation.fragment.findNavController
import gr.garrorel.coupons.databinding.FragmentCouponsBinding
import gr.garrorel.coupons.presentation.CouponPresentation
import gr.garrorel.coupons.presentation.CouponsViewModel
import gr.garrorel.shellsmart.coupons.R
import gr.garrorel.shellsmart.framework.base.BaseFragment
import gr.garrorel.shellsmart.framework.base.StringResource
import gr.garrorel.shellsmart.logEventToFirebase
import gr.garrorel.shellsmart.logScreenToFirebase
import org.koin.androidx.viewmodel.ext.android.sharedViewModel

class CouponsFragment: BaseFragment<FragmentCouponsBinding>() {

    /**
     * Obtained with Koin's sharedViewModel, so the instance is scoped to the host activity and the
     * title set here is visible outside this fragment.
     */
    private val viewModel: CouponsViewModel by sharedViewModel()
    /**
     * Created for each view in setupViews and cleared in onDestroyView, so any caller must handle
     * null.
     */
    private var couponListAdapter: CouponListAdapter? = null
    /**
     * Resolved lazily on first navigation, once the fragment is attached.
     */
    private val navController: NavController by lazy { findNavController() }

    override fun inflateViewBinding(inflater: LayoutInflater, container: ViewGroup?): FragmentCouponsBinding {
        return FragmentCouponsBinding.inflate(inflater, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        logScreenToFirebase(R.string.coupons_list_screen_name)
        // Sets the logged-in title first. If isLoggedIn emits false, updateLoggedInViews replaces
        // it with the unbind variant.
        setTitle()
        setupViews()
        // Must come after setupViews, because LiveData delivers its current value on observe and
        // the handlers use the adapter and the bindings.
        observeViewModel()
    }

    override fun onDestroyView() {
        // Releases the adapter along with the view, since the fragment instance can outlive its
        // view on the back stack.
        couponListAdapter = null
        super.onDestroyView()
    }

    private fun setTitle() {
        val titleStringResource = StringResource(R.string.coupons_activity_list_title, "Mobile_counters_my_coupons_navigation_title")
        viewModel.setTitle(titleStringResource)
    }

    private fun setupViews() {
        couponListAdapter = CouponListAdapter(::navigateToDetails)
        binding.couponsRecyclerView.adapter = couponListAdapter
        binding.couponsAccountNotLoggedinLayout.setOnClickListener { navigateToWelcome() }
    }

    private fun observeViewModel() {
        viewModel.isLoggedIn.observe(viewLifecycleOwner, ::updateLoggedInViews)
        viewModel.couponPresentationList.observe(viewLifecycleOwner, ::updateCouponPresentationList)
        viewModel.couponPresentationListEmpty.observe(viewLifecycleOwner, ::updateEmptyViews)
    }

    private fun updateLoggedInViews(isLoggedIn: Boolean) {
        binding.couponsAccountNotLoggedinLayout.visibility = if (!isLoggedIn) View.VISIBLE else View.GONE

        if (isLoggedIn) {
            // Runs on every true emission, so each change back to logged in requests coupons
            // again.
            viewModel.presentCoupons()
        } else {
            val titleStringResource = StringResource(R.string.coupons_activity_list_title, "Mobile_counters_my_coupons_navigation_title_unbind")
            viewModel.setTitle(titleStringResource)
        }
    }

    private fun updateCouponPresentationList(couponPresentationList: List<CouponPresentation>) {
        // The safe call means a list arriving after the adapter was cleared is simply dropped.
        couponListAdapter?.submitList(couponPresentationList)
    }

    private fun updateEmptyViews(shouldShow: Boolean) {
        binding.couponsEmptyImageView.visibility = if (shouldShow) View.VISIBLE else View.GONE
        binding.couponsEmptyTextView.visibility = if (shouldShow) View.VISIBLE else View.GONE
        // While the empty state is visible the image is dimmed to 0.3 alpha. When it is hidden,
        // the alpha goes back to 1.
        if (shouldShow) {
            binding.couponsEmptyImageView.alpha = 0.3f
        }
        else {
            binding.couponsEmptyImageView.alpha = 1f
        }
    }

    private fun navigateToDetails(couponCode: String) {
        // Logs the tapped coupon's code under the view-coupon action before the navigation
        // happens.
        logEventToFirebase(
            R.string.coupons_list_action_category_coupons,
            R.string.coupons_list_action_name_view_coupon,
            couponCode
        )
        val direction = CouponsFragmentDirections.toDetails(couponCode)
        navController.navigate(direction)
    }

    private fun navigateToWelcome() {
        val direction = CouponsFragmentDirections.toWelcome()
        navController.navigate(direction)
    }
}
