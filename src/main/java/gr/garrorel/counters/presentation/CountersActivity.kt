/*
 * Hosts the counters screen: it sets up the toolbar, then ties it to CountersViewModel so that
 * errors, title and toolbar color follow the view model. The title has two sources, the LiveData
 * `title` and the flow `updatedTitle`, and both end in `updateTitle`. Back presses from the system
 * or the toolbar button run the same logic, which ends the activity once the hosted fragment's
 * child back stack is empty.
 */
package gr.garrorel.counters.presentation

import android.os.Bundle
import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import gr.garrorel.common.extensions.animateBackgroundColorChange
import gr.garrorel.counters.di.countersKoinModule
import gr.garrorel.coupons.R
import gr.garrorel.coupons.databinding.ActivityCountersBinding
import gr.garrorel.shellsmart.framework.base.BaseKoinActivity
import gr.garrorel.string_resolver.getStringOrDefault
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.viewModel

class CountersActivity : BaseKoinActivity<ActivityCountersBinding>(countersKoinModule) {

    private val viewModel: CountersViewModel by viewModel()

    override fun inflateViewBinding() = ActivityCountersBinding.inflate(layoutInflater)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setupViews()
        observeViewModel()
        titleObservation()
    }

    override fun onBackPressed() {
        super.onBackPressed()
        val currentFragment =
            supportFragmentManager.findFragmentById(R.id.countersFragmentContainer)
        // Null when no fragment is in the container, and null never equals 0, so the activity then
        // stays open after `super.onBackPressed()`.
        val countersFragmentsCount = currentFragment?.childFragmentManager?.backStackEntryCount
        // Close the screen once the hosted fragment has no more back stack entries
        if (countersFragmentsCount == 0) {
            finish()
        }
    }

    private fun setupViews() {
        binding.apply {
            countersToolbarTitle.text = getStringOrDefault(
                remoteKey = "Mobile_count_to_win_navigation_title_label",
                stringRes = R.string.counters_title
            )

            countersToolbarBackButton.setOnClickListener {
                // Sends the toolbar button through the same back-stack check as the system back
                // key.
                onBackPressed()
            }
        }
    }

    private fun observeViewModel() {
        viewModel.apply {
            errorMessage.observe(this@CountersActivity, ::showSnackbarMessage)
            title.observe(this@CountersActivity, this@CountersActivity::updateTitle)
            titleContainerColor.observe(this@CountersActivity, ::updateTitleContainerColor)
        }
    }

    fun titleObservation() {
        // The collection lives as long as the activity's lifecycleScope, so it keeps running while
        // the activity is stopped.
        lifecycleScope.launch {
            viewModel.updatedTitle.collectLatest {
                // Null emissions are skipped, so this path never resets the title. Only a null
                // from the LiveData `title` falls back to `R.string.counters_title`.
                if (it != null) updateTitle(it)
            }
        }
    }

    private fun updateTitle(title: String?) {
        binding.countersToolbarTitle.apply {
            text = title ?: getString(R.string.counters_title)
            requestLayout()
        }
    }

    private fun updateTitleContainerColor(@ColorRes titleContainerColor: Int) {
        // The resource id is turned into a real color value, because the animation needs that
        // value and not a resource id.
        val color = ContextCompat.getColor(this, titleContainerColor)
        binding.countersToolbarLayout.animateBackgroundColorChange(colorTo = color)
    }
}
