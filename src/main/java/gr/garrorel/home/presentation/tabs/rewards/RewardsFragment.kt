/*
 * Shows the rewards tab as five menu rows (coupons, counters, wheel, lotteries and feedback), each
 * filled with an icon, a title and a subtitle looked up by key with a fallback string resource.
 * Four rows navigate straight to their screen through the home navigation graph. The feedback row
 * only raises a flag and asks the shared HomeViewModel to check the login state. The isLoggedIn
 * observer then either opens the in-app feedback screen or sends the user to a feedback web page.
 */
package gr.garrorel.home.presentation.tabs.rewards

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Observer
import androidx.navigation.NavController
import androidx.navigation.fragment.findNavController
import gr.garrorel.home.R
import gr.garrorel.home.databinding.FragmentRewardsBinding
import gr.garrorel.home.presentation.HomeFragmentDirections
import gr.garrorel.home.presentation.HomeViewModel
import gr.garrorel.home.presentation.ViewPagerFragmentVisibility
import gr.garrorel.shellsmart.framework.base.BaseFragment
import gr.garrorel.string_resolver.getStringOrDefault
import org.koin.androidx.viewmodel.ext.android.sharedViewModel

class RewardsFragment : BaseFragment<FragmentRewardsBinding>(), ViewPagerFragmentVisibility {

    override fun inflateViewBinding(inflater: LayoutInflater, container: ViewGroup?) =
        FragmentRewardsBinding.inflate(layoutInflater, container, false)

    /**
     * Lazy, so the NavController is first looked up on a click or an observer callback, when the
     * fragment is already in its navigation host, rather than when the fragment is constructed.
     */
    private val navController: NavController by lazy { findNavController() }

    // The drawer observes the same answer; only the screen that asked navigates.
    private var isFeedbackRequested = false

    /**
     * sharedViewModel returns the HomeViewModel scoped to the host activity, so other screens
     * observe the same login state.
     */
    private val viewModel by sharedViewModel<HomeViewModel>()

    /* ---------------------------------------------------- OVERRIDE --------------------------------------------------- */

    override fun setVisibility(isVisible: Boolean) {
    }

    /**
     * The observer is bound to viewLifecycleOwner, so it is removed when the view is destroyed and
     * is not registered twice after the view is recreated.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupViews()

        // LiveData hands the current value to a new observer at once; the flag is still false
        // then, so that value and any emission not asked for by this screen are ignored.
        viewModel.isLoggedIn.observe(viewLifecycleOwner, Observer<Boolean> { isLoggedIn ->
            if (!isFeedbackRequested) return@Observer
            // The flag is cleared before acting, so a repeated emission of the same value cannot
            // navigate or open the browser a second time.
            isFeedbackRequested = false
            // Comparing with true treats a null value the same as false, so an unknown login state
            // falls back to the web page.
            if (isLoggedIn == true) {
                navController.navigate(HomeFragmentDirections.homeToFeedback())
            } else {
                // A user who is not logged in gets an ACTION_VIEW intent for the configured
                // feedback URL, which opens outside the app.
                startActivity(
                    Intent(
                        Intent.ACTION_VIEW,
                        Uri.parse(resources.getString(R.string.home_url_feedback))
                    )
                )
            }

        })
    }

    /* ---------------------------------------------------- METHODS --------------------------------------------------- */

    private fun setupViews() {
        // Every row follows the same steps: it is made visible, set up with an icon, a title and a
        // subtitle, and given a click action.
        getBinding().coupons.apply {
            visibility = View.VISIBLE
            setup(
                imageResource = R.drawable.ic_winnings,
                title = getStringOrDefault("Mobile_counters_won_coupons_menu", R.string.home_category_coupons),
                subtitle = getStringOrDefault("rewards_tab_my_myCoupons", R.string.Coupon_rewards_tab)
            )
            setOnClickListener {
                navigateToCoupons()
            }
        }

        getBinding().counters.apply {
            visibility = View.VISIBLE
            setup(
                imageResource = R.drawable.ic_counters,
                title = getStringOrDefault(
                    "Mobile_count_to_win_navigation_title_label",
                    R.string.home_rewards_counters_title
                ),
                subtitle = getStringOrDefault(
                    "Mobile_counters_tab_description",
                    R.string.home_rewards_counters_subtitle
                )
            )
            setOnClickListener {
                navigateToCounters()
            }
        }

        getBinding().wheel.apply {
            visibility = View.VISIBLE
            setup(
                imageResource = R.drawable.ic_wheel_of_fortune,
                title = getStringOrDefault("Mobile_allSpin_title", R.string.home_rewards_wheel_title),
                subtitle = getStringOrDefault(
                    "Mobile_allSpin_tab_description",
                    R.string.home_rewards_wheel_subtitle
                )
            )
            setOnClickListener {
                navigateToWheelOfFortune()
            }
        }

        getBinding().lotteries.apply {
            visibility = View.VISIBLE
            setup(
                imageResource = R.drawable.ic_lotteries,
                title = getStringOrDefault("Mobile_contests_title", R.string.home_rewards_lotteries_title),
                subtitle = getStringOrDefault(
                    "Mobile_contests_tab_description",
                    R.string.home_rewards_lotteries_subtitle
                )
            )
            setOnClickListener {
                navigateToLotteries()
            }
        }

        getBinding().feedback.apply {
            visibility = View.VISIBLE
            setup(
                imageResource = R.drawable.ic_menu_opinion,
                title = getStringOrDefault("Mobile_voice_nav_title", R.string.Mobile_voice_nav_title),
                subtitle = getStringOrDefault("rewards_tab_my_opinion", R.string.Opinion_rewards_tab)
            )
            // The flag must be set before the check starts, because LiveData delivers a value set
            // synchronously before checkIfUserIsLoggedIn returns.
            setOnClickListener {
                isFeedbackRequested = true
                viewModel.checkIfUserIsLoggedIn()
            }
        }
    }

    /**
     * Each navigate helper uses an action from HomeFragmentDirections, so these destinations are
     * reached from the home graph and not from this fragment's own graph.
     */
    private fun navigateToCounters() {
        navController.navigate(HomeFragmentDirections.homeToCounters())
    }

    private fun navigateToCoupons() {
        navController.navigate(HomeFragmentDirections.homeToCoupons())
    }

    private fun navigateToWheelOfFortune() {
        navController.navigate(HomeFragmentDirections.homeToWheelOfFortune())
    }

    private fun navigateToFeedback() {

    }

    private fun navigateToLotteries() {
        navController.navigate(HomeFragmentDirections.homeToLotteries())
    }
}
