/*
 * Shows the help guide's introduction: it sets the title through the shared view model, then
 * builds a ViewPager of intro pages once the user's country is known, and logs the screen and each
 * page swipe to Firebase. The enter transition is postponed in onCreateView and released in
 * onViewCreated after setup starts, while the adapter itself is attached later inside a coroutine.
 * lastPagePosition is the state the page listener keeps between selections to report each swipe as
 * a from->to pair.
 */
package gr.garrorel.help.presentation.introduction

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import androidx.viewpager.widget.ViewPager

import gr.garrorel.core.domain.usecases.GetUserCountryUseCase
import gr.garrorel.help.R
import gr.garrorel.help.databinding.FragmentIntroductionBinding
import gr.garrorel.help.presentation.HelpViewModel
import gr.garrorel.shellsmart.logEventToFirebase
import gr.garrorel.shellsmart.logScreenToFirebase
import gr.garrorel.shellsmart.framework.base.BaseFragment
import gr.garrorel.shellsmart.framework.base.StringResource
import gr.garrorel.string_resolver.getStringOrDefault

import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking

import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.sharedViewModel

class IntroductionFragment : BaseFragment<FragmentIntroductionBinding>() {

    /**
     * Index of the previously selected page, starting at 0, so each log entry can name the page
     * being left.
     */
    private var lastPagePosition: Int = 0
    private val viewModel: HelpViewModel by sharedViewModel()
    private val getUserCountryUseCase: GetUserCountryUseCase by inject()

    override fun inflateViewBinding(inflater: LayoutInflater, container: ViewGroup?) = FragmentIntroductionBinding.inflate(inflater, container, false)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Held back until onViewCreated has run setupViews.
        postponeEnterTransition()
        return super.onCreateView(inflater, container, savedInstanceState)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupViews()
        startPostponedEnterTransition()
    }

    override fun onResume() {
        logScreenToFirebase(R.string.tutorial_log_screen)
        super.onResume()
    }

    /**
     * Initialize dependent views.
     */
    private fun setupViews() {
        setTitle()
        setupViewPager()
    }

    private fun setToolbarTitle() = runBlocking {
        val title = getStringOrDefault("help_user_guide", R.string.help_user_guide)
        // If the host activity has no support action bar, the title is left unchanged.
        val toolbarTitle = (activity as AppCompatActivity).supportActionBar
        if (toolbarTitle != null) {
            toolbarTitle.title = title
        }
    }

    /**
     * Set the title
     */
    private fun setTitle() = with(viewModel) {
        setTitle(StringResource(R.string.help_user_guide, "help_intro_screen_action_bar_title"))
    }

    /**
     * Initialize the viewPager that contains the [IntroFragment]s with a [IntroPagerAdapter].
     * Also configure an OnPageChangeListener for logging the pages that the user has seen before dismissing the IntroductionFragment.
     */
    private fun setupViewPager() {
        binding.helpIntroductionViewPager.apply {
            // pageMargin is in pixels, and an offscreen limit of 2 keeps up to two pages on each
            // side of the current one alive.
            pageMargin = 10
            offscreenPageLimit = 2
        }
        // Runs in the view's lifecycle scope, so it is cancelled if the view is destroyed before
        // the country arrives. The adapter is set before the indicator is bound, so the indicator
        // sees a populated pager.
        viewLifecycleOwner.lifecycleScope.launch {
            // Exact match only: "gr" gives 9 pages, while any other value, including "GR", gives
            // 8.
            val isGreece = getUserCountryUseCase.invoke() == "gr"
            binding.helpIntroductionViewPager.adapter = IntroPagerAdapter(childFragmentManager,isGreece)
            binding.helpIntroductionCirclePageIndicator.setViewPager(binding.helpIntroductionViewPager)
            binding.helpIntroductionViewPager.addOnPageChangeListener(onPageChangeListener)
        }
    }

    var onPageChangeListener: ViewPager.OnPageChangeListener = object : ViewPager.OnPageChangeListener {
        override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {}

        override fun onPageScrollStateChanged(state: Int) {}

        override fun onPageSelected(position: Int) {
            // Page numbers are logged 1-based, so moving from position 0 to position 2 logs
            // "1->3".
            if (lastPagePosition != position) {
                logEventToFirebase(getString(R.string.tutorial_log_screen),
                "${getString(R.string.tutorial_log_screen_swipe)} ${lastPagePosition + 1}->${position + 1}")
            } else {
                // When the selected position equals the stored one, the fixed text "1->2" is
                // logged whatever the actual page is.
                logEventToFirebase(getString(R.string.tutorial_log_screen),
                "${getString(R.string.tutorial_log_screen_swipe)} 1->2")
            }
            // Stored after logging, so the next selection reports this page as its origin.
            lastPagePosition = position
        }
    }
}
