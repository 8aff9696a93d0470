/*
 * Shows the home screen's category list and turns the user's selections into navigation. The
 * shared HomeViewModel publishes categories, a chosen navigation id, login state and a Salesforce
 * SDK status, and the fragment observes all of them through the view lifecycle owner. Category
 * lists are built on a background dispatcher, with a title row placed after each e-shop entry, and
 * are then handed to the adapter on the main thread. A selection closes the drawer, waits briefly
 * and maps the id to a destination. The feedback entry is different: it sets a flag and asks the
 * view model for login state, and the login observer then picks an in-app or web route.
 */
package gr.garrorel.home.presentation.categories

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.ActivityNavigator
import androidx.navigation.NavController
import androidx.navigation.fragment.findNavController
import gr.garrorel.common.dispatchers.DefaultDispatcher
import gr.garrorel.home.R
import gr.garrorel.home.databinding.FragmentCategoryBinding
import gr.garrorel.home.domain.entities.Category
import gr.garrorel.home.presentation.HomeFragmentDirections
import gr.garrorel.home.presentation.HomeViewModel
import gr.garrorel.shellsmart.data.salesforce.SalesForceSdkStatus
import gr.garrorel.shellsmart.framework.base.BaseFragment
import gr.garrorel.shellsmart.logEventToFirebase
import gr.garrorel.string_resolver.getStringOrDefault
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.delay
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import org.koin.core.qualifier.TypeQualifier

class CategoryFragment : BaseFragment<FragmentCategoryBinding>() {

    /**
     * Created in setupViews. updateCategories reaches it through a safe call, so a list that
     * arrives while it is null is dropped rather than crashing.
     */
    private var categoryPresentationListAdapter: CategoryPresentationListAdapter? = null
    /**
     * sharedViewModel scopes the instance to the host activity, so other fragments in that
     * activity observe the same state.
     */
    internal val viewModel: HomeViewModel by sharedViewModel()
    /**
     * Stays false until an ACTIVE status is collected, and navigateToMessages reads it to choose
     * between the two message screens.
     */
    internal var isSalesforceSdkInitialized: Boolean = false
    /**
     * Lazy, so findNavController runs only on the first navigation, once the fragment sits inside
     * its NavHost.
     */
    private val navController: NavController by lazy { findNavController() }

    // The rewards tab observes the same answer; only the screen that asked navigates.
    private var isFeedbackRequested = false
    /**
     * Resolved by Koin through the DefaultDispatcher type qualifier; updateCategories uses it to
     * build the presentation list off the main thread.
     */
    private val defaultDispatcher by inject<CoroutineDispatcher>(TypeQualifier(DefaultDispatcher::class))

    override fun inflateViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): FragmentCategoryBinding {
        return FragmentCategoryBinding.inflate(inflater, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupViews()
        observeViewModel()
    }

    override fun onResume() {
        super.onResume()
        // Asking again on each resume refreshes the list every time the screen returns to the
        // foreground.
        viewModel.presentCategories()
    }

    private fun setupViews() {
        // Item clicks go straight to the view model, which answers later through
        // categoryNavigationId.
        categoryPresentationListAdapter = CategoryPresentationListAdapter(viewModel::categoryNavigationAndHideLabel)
        with(binding) {
            categoryRecyclerView.adapter = categoryPresentationListAdapter
            categoryRecyclerView.setHasFixedSize(true)
        }
    }

    private fun observeViewModel() {
        with(viewModel) {
            // The flag is cleared before navigating, so a later change in login state does not
            // navigate a second time. A null or false value opens the feedback URL in an external
            // viewer through ACTION_VIEW.
            isLoggedIn.observe(viewLifecycleOwner) { isLogged ->
                if (!isFeedbackRequested) return@observe
                isFeedbackRequested = false
                if (isLogged == true) {
                    val directions = HomeFragmentDirections.homeToFeedback()
                    navController.navigate(directions)
                } else {
                    val url = resources.getString(R.string.home_url_feedback)
                    val webPage = Uri.parse(url)
                    val intent = Intent(Intent.ACTION_VIEW, webPage)
                    startActivity(intent)
                }
            }
            categoryList.observe(viewLifecycleOwner, ::updateCategories)
            categoryNavigationId.observe(viewLifecycleOwner, ::selectionNavigation)

            // repeatOnLifecycle stops collecting when the view falls below STARTED and starts
            // again on return. Each emission recomputes the flag and re-presents the categories,
            // so the list follows the current SDK state.
            viewLifecycleOwner.lifecycleScope.launch {
                viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                    viewModel.salesForceSdkStatus.collect { status ->
                        isSalesforceSdkInitialized = status is SalesForceSdkStatus.ACTIVE
                        presentCategories()
                    }
                }
            }
        }
    }

    private fun updateCategories(categoryList: List<Category>) {
        viewLifecycleOwner.lifecycleScope.launch(defaultDispatcher) {
            val categories = addTitleToCategoryList(categoryList)
            // submitList is switched back to the main thread because the adapter belongs to the
            // UI.
            withContext(Dispatchers.Main) { categoryPresentationListAdapter?.submitList(categories) }
        }
    }

    /**
     * The title is resolved once, and that single instance is inserted after every Eshop or
     * EshopCyprus item. For example, [Eshop, News] becomes [Eshop item, Title, News item], and an
     * empty input gives an empty list. A null string from the resolver becomes an empty title
     * through orEmpty.
     */
    private suspend fun addTitleToCategoryList(categoryList: List<Category>): List<CategoryPresentation> {
        val categoryTitle = CategoryPresentation.Title(
            getStringOrDefault("Mobile_contests_manners_winner_label", R.string.home_category_ways_to_win).orEmpty()
        )

        val result = mutableListOf<CategoryPresentation>()
        categoryList.forEach { category ->
            result += category.toCategoryPresentation(requireContext())
            if (category is Category.Eshop || category is Category.EshopCyprus) {
                result += categoryTitle
            }
        }

        return result
    }

    private fun selectionNavigation(id: Int) {
        viewModel.closeDrawer()
        viewLifecycleOwner.lifecycleScope.launch {
            // Short pause after closing the drawer before navigating
            delay(270)
            // Ids without a branch do nothing. Ids 4 and 7 both lead to the e-shop.
            when (id) {
                0 -> navigateToHome()
                1 -> navigateToAccount()
                2 -> navigateToMessages()
                3 -> navigateToNews()
                4 -> navigateToEshop()
                5 -> navigateToHelp()
                6 -> navigateToGiveFeedbackForTransactions()
                7 -> navigateToEshop()
                8 -> navigateToLotteries()
                9 -> navigateToCounters()
                10 -> navigateToCoupons()
                11 -> navigateToWheelOfFortune()
            }
        }
    }

    // Navigation methods start here
    internal fun navigateToHome() {
        // Using CLEAR_TASK together with NEW_TASK starts the home destination in a fresh task and
        // drops the activities of the current one.
        val extras = ActivityNavigator.Extras.Builder()
            .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
            .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            .build()
        val directions = HomeFragmentDirections.homeToHome()
        navController.navigate(directions, extras)
    }

    internal fun navigateToAccount() {
        val directions = HomeFragmentDirections.homeToAccount()
        navController.navigate(directions)
    }

    internal fun navigateToLotteries() {
        val directions = HomeFragmentDirections.homeToLotteries()
        navController.navigate(directions)
    }

    internal fun navigateToCounters() {
        val directions = HomeFragmentDirections.homeToCounters()
        navController.navigate(directions)
    }

    internal fun navigateToCoupons() {
        val directions = HomeFragmentDirections.homeToCoupons()
        navController.navigate(directions)
    }

    internal fun navigateToMessages() {
        // The flag holds the last collected status, so the Netvolution screen opens if no status
        // has arrived yet.
        if (isSalesforceSdkInitialized) {
            navigateToSalesForceMessages()
        } else {
            navigateToNetvolutionMessages()
        }
    }

    private fun navigateToNetvolutionMessages() {
        val directions = HomeFragmentDirections.homeToMessages()
        navController.navigate(directions)
    }

    private fun navigateToSalesForceMessages() {
        val directions = HomeFragmentDirections.homeToSalesForceMessages()
        navController.navigate(directions)
    }

    internal fun navigateToNews() {
        val directions = HomeFragmentDirections.homeToNews()
        navController.navigate(directions)
    }

    internal fun navigateToWheelOfFortune() {
        val directions = HomeFragmentDirections.homeToWheelOfFortune()
        navController.navigate(directions)
    }

    internal fun navigateToEshop() {
        // The event is logged for both ids that reach this method.
        logEventToFirebase(R.string.home_log_eshop_screen, R.string.home_log_eshop_screen_menu)
        val directions = HomeFragmentDirections.homeToEshop("")
        navController.navigate(directions)
    }

    internal fun navigateToHelp() {
        val directions = HomeFragmentDirections.homeToHelp()
        navController.navigate(directions)
    }

    internal fun navigateToGiveFeedbackForTransactions() {
        logEventToFirebase(R.string.home_log_about_screen, R.string.home_log_about_screen_feedback)
        // The flag must be set before the login check so that the isLoggedIn observer treats the
        // next value as the answer to this request.
        isFeedbackRequested = true
        viewModel.checkIfUserIsLoggedIn()
    }
}
