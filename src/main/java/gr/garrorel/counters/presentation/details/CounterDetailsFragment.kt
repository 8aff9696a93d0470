/*
 * Shows the details of one counter: its colours, its icon, a description, progress toward a coupon
 * target and a sentence about how often the target was reached. Once the view exists it asks the
 * fragment's own view model to present the counter named by the navigation argument. It passes a
 * callback that forwards the title to the shared view model, then redraws every part each time
 * counterDetails emits. Progress is drawn by two animators that start together and share a
 * duration scaled by current over target. On a configuration change the details are requested
 * again and redrawn from the last held value.
 */
package gr.garrorel.counters.presentation.details

import android.animation.ValueAnimator
import android.content.res.Configuration
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AccelerateDecelerateInterpolator
import androidx.core.content.ContextCompat
import androidx.navigation.fragment.navArgs
import coil.Coil
import coil.request.LoadRequestBuilder
import gr.garrorel.common.extensions.dp
import gr.garrorel.common.extensions.isEmptyOrBlank
import gr.garrorel.counters.di.countersDetailsKoinModule
import gr.garrorel.counters.domain.entities.CounterCouponTarget
import gr.garrorel.counters.presentation.CountersViewModel
import gr.garrorel.coupons.R
import gr.garrorel.coupons.databinding.FragmentCounterDetailsBinding
import gr.garrorel.shellsmart.framework.base.BaseKoinFragment
import gr.garrorel.shellsmart.logScreenToFirebase
import gr.garrorel.string_resolver.getStringOrDefault
import kotlin.LazyThreadSafetyMode
import org.koin.androidx.viewmodel.ext.android.getSharedViewModel
import org.koin.androidx.viewmodel.ext.android.getViewModel

class CounterDetailsFragment : BaseKoinFragment<FragmentCounterDetailsBinding>(countersDetailsKoinModule) {

    /**
     * Scoped to this fragment, while sharedViewModel comes from Koin's shared scope and carries
     * the title to the screen that hosts this fragment.
     */
    private val viewModel: CounterDetailsViewModel by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { getViewModel<CounterDetailsViewModel>() }
    private val sharedViewModel: CountersViewModel by lazy(LazyThreadSafetyMode.NONE) { getSharedViewModel<CountersViewModel>() }

    private val args: CounterDetailsFragmentArgs by navArgs()

    override fun inflateViewBinding(inflater: LayoutInflater, container: ViewGroup?) = FragmentCounterDetailsBinding.inflate(inflater, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        logScreenToFirebase(R.string.counter_details_screen_name)
        setupViews()
        observeViewModel()

        // Requesting before observing loses nothing, because LiveData hands its latest value to an
        // observer when it becomes active.
        viewModel.presentCounterDetails(args.counterId, ::setTitle)

        viewModel.counterDetails.observe(viewLifecycleOwner, { updateCounterDetails(it) })
    }

    private fun setupViews() {
        // Returning true consumes every touch, so the user cannot drag the seek bar and its
        // progress changes only through the animator.
        binding.counterDetailsTargetProgressSeekBar.setOnTouchListener { _, _ -> true }
    }

    private fun observeViewModel() {
        with(viewModel) { }
    }

    private fun setTitle(title: String) = sharedViewModel.updateTitle(title)

    private fun updateCounterDetails(counterDetails: CounterDetails) {
        // Color.parseColor throws IllegalArgumentException on a string it cannot parse, so every
        // colour field must hold a parseable colour.
        binding.counterDetailsTargetFractionTextView.setTextColor(Color.parseColor(counterDetails.detailScoreColor))

        binding.counterDetailsTargetImageView.run {
            val iconUrl = counterDetails.detailIcon

            // Coil loads detailIcon asynchronously and sets the result on this image view as its
            // target.
            Coil.imageLoader(context).execute(
                    LoadRequestBuilder(context)
                            .data(iconUrl)
                            .target(this)
                            .build()
            )
        }

        binding.counterDetailsTargetBackgroundView.setImageDrawable(ColorDrawable(Color.parseColor(counterDetails.bgColor)))
        binding.counterDetailsTargetBackgroundView.setBorderColor(Color.parseColor(counterDetails.strokeColor))

        updateCounterDescription(counterDetails.counterDetailsDescription)
        updateTarget(counterDetails)
        updateTotalWins(counterDetails.totalWins)
    }

    private fun updateCounterDescription(counterDetailsDescription: CounterDetailsDescription) {
        binding.counterDetailsInfoCouponTypeImageView.setImageDrawable(ContextCompat.getDrawable(requireContext(), R.drawable.ic_gift))
        binding.counterDetailsInfoTextView.setText(counterDetailsDescription.description.trimEnd())
    }

    private fun updateTarget(counterDetails: CounterDetails) {
        val counterCouponTarget = counterDetails.counterCouponTarget

        val fraction = getString(R.string.counter_details_fraction, counterCouponTarget.current, counterCouponTarget.target)
        binding.counterDetailsTargetFractionTextView.setText(fraction)

        // The final remaining count is set at once, and the goal animation then counts the same
        // view down to it.
        binding.counterDetailsTargetValueTextView.setText(counterCouponTarget.remaining.toString())
        binding.counterDetailsTargetRemainingTextView.setText(counterCouponTarget.remainingLabel)

        // Both animators start together with the same duration, so the bar and the number finish
        // at the same moment.
        getTargetSeekbarAnimation(counterDetails)?.start()
        getGoalTargetAnimation(counterCouponTarget).start()
    }

    private fun getTargetSeekbarAnimation(counterDetails: CounterDetails): ValueAnimator? {
        val target = counterDetails.counterCouponTarget
        // A counter with current 0 gets a grey 8dp pointer, and any other value gets the stroke
        // colour with a 24dp pointer.
        toggleSeekBarProgressIndicator(target.current != 0, counterDetails)
        // The max is set to target before animating, so a progress running from 0 to current fills
        // the bar in proportion to current over target.
        binding.counterDetailsTargetProgressSeekBar.max = target.target.toFloat()

        return ValueAnimator.ofFloat(0f, target.current.toFloat()).apply {
            interpolator = AccelerateDecelerateInterpolator()
            duration = getAnimationDuration(target)

            addUpdateListener { binding.counterDetailsTargetProgressSeekBar.progress = it.animatedValue as Float }
        }
    }

    private fun toggleSeekBarProgressIndicator(shouldShow: Boolean, counterDetails: CounterDetails) {
        binding.counterDetailsTargetProgressSeekBar.apply {
            if (shouldShow) {
                circleProgressColor = Color.parseColor(counterDetails.strokeColor)
                setPointerColor(Color.parseColor(counterDetails.strokeColor))
                setPointerStrokeWidth(24.dp.toFloat())
            } else {
                circleProgressColor = ContextCompat.getColor(requireContext(), gr.garrorel.shellsmart.R.color.concrete)
                setPointerColor(ContextCompat.getColor(requireContext(), gr.garrorel.shellsmart.R.color.concrete))
                setPointerStrokeWidth(8.dp.toFloat())
            }
        }
    }

    private fun getGoalTargetAnimation(counterCouponTarget: CounterCouponTarget): ValueAnimator {
        // The count runs from target down to remaining, so with target 10 and remaining 4 the text
        // shows 10, 9 and so on down to 4.
        return ValueAnimator.ofInt(counterCouponTarget.target, counterCouponTarget.remaining).apply {
            interpolator = AccelerateDecelerateInterpolator()
            duration = getAnimationDuration(counterCouponTarget)

            addUpdateListener { binding.counterDetailsTargetValueTextView.setText((it.animatedValue as Int).toString()) }
        }
    }

    private fun getAnimationDuration(counter: CounterCouponTarget): Long {
        // The arithmetic is on Long values: current 3 of target 10 gives 3*2500/10 = 750, which is
        // raised to the 1000 floor, and current 8 gives 2000.
        val duration = counter.current * PROGRESS_ANIMATION_DURATION / counter.target
        return if (duration < PROGRESS_ANIMATION_MINIMUM_DURATION) PROGRESS_ANIMATION_MINIMUM_DURATION else duration
    }

    private fun updateTotalWins(totalWins: Int) {
        val totalWinsText = when (totalWins) {
            // Each text piece is looked up by its key, with the string resource given as the
            // default.
            0 -> getStringOrDefault("Mobile_counters_not_reach_target", R.string.counter_details_total_wins_none)
            else -> {
                val first = getStringOrDefault("Mobile_counters_reach_target", R.string.counter_details_total_wins_first)
                // A single win takes the singular forms of the second and third pieces, and any
                // higher count takes the plural forms.
                val (second, third) = when {
                    totalWins == 1 -> Pair(getStringOrDefault("Mobile_counters_reach_target_other",
                            R.string.counter_details_total_wins_second_singular),
                            getStringOrDefault("Mobile_counters_reach_target_time",
                                    R.string.counter_details_total_wins_third_singular))
                    else -> Pair(getStringOrDefault("Mobile_counters_reach_target_others", R.string.counter_details_total_wins_second_plural),
                            getStringOrDefault("Mobile_counters_reach_target_times", R.string.counter_details_total_wins_third_plural))
                }
                val fourth = getStringOrDefault("Mobile_counters_target", R.string.counter_details_total_wins_fourth)
                val fifth = totalWins.toString()
                // A blank second piece is left out so the sentence has no double space; three wins
                // read as first, second, 3, third, fourth.
                val text = if (second.isEmptyOrBlank()) "$first $fifth $third $fourth" else "$first $second $fifth $third $fourth"

                text
            }
        }

        binding.counterDetailsTotalWinsTextView.setText(totalWinsText)
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)

        // The details are requested again and redrawn at once from the current value, which also
        // restarts both progress animations.
        viewModel.presentCounterDetails(args.counterId, ::setTitle)

        viewModel.counterDetails.value?.let { updateCounterDetails(it) }
    }

    companion object {
        /**
         * The duration in milliseconds for a full bar (current equal to target), scaled down for
         * partial progress.
         */
        private const val PROGRESS_ANIMATION_DURATION = 2500L
        /**
         * The floor that keeps small progress values from producing an animation too short to see.
         */
        private const val PROGRESS_ANIMATION_MINIMUM_DURATION = 1000L
    }
}
