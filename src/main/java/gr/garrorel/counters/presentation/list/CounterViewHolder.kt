/*
 * Binds one counter row. It loads the icon with Coil, shows the title and "current/target" text,
 * and animates the progress bar toward current/target scaled to 1000. Each holder owns at most one
 * animator, and that animator is cancelled on rebind so a recycled holder does not keep animating
 * a previous item. The row click reports the item's id and title, and create inflates the binding
 * without attaching it to the parent.
 */
package gr.garrorel.counters.presentation.list

import android.animation.Animator
import android.animation.ObjectAnimator
import android.view.LayoutInflater
import android.view.ViewGroup
import android.view.animation.AccelerateDecelerateInterpolator
import androidx.recyclerview.widget.RecyclerView
import coil.Coil
import coil.request.LoadRequestBuilder
import gr.garrorel.counters.domain.entities.CounterCouponTarget
import gr.garrorel.coupons.databinding.ItemCounterBinding

class CounterViewHolder(
    private val binding: ItemCounterBinding,
    private val onClickListener: (Int, String) -> Unit,
    private val onAnimationEnded: (Int) -> Unit
) : RecyclerView.ViewHolder(binding.root) {

    /**
     * Kept so the next bind can cancel an animation still running from the previous item.
     */
    private var progressAnimator: ObjectAnimator? = null

    fun bind(item: CounterListItem) {
        binding.apply {
            val context = counterIconImageView.context
            Coil.imageLoader(context).execute(
                LoadRequestBuilder(context).data(item.iconUrl).target(counterIconImageView).build()
            )

            counterTitleTextView.text = item.title
            counterProgressTextView.text =
                "${item.counterCouponTarget.current}/${item.counterCouponTarget.target}"

            animateProgress(item.id, item.counterCouponTarget)

            // The listener is replaced on every bind so it captures the item now shown, not one
            // from before recycling.
            root.setOnClickListener {
                onClickListener(
                    item.id,
                    item.title
                )
            }
        }
    }

    /**
     * Floats avoid integer division. For example, current 3 and target 4 give progress 0.75 × 1000
     * = 750 and a duration of 3 × 2500 / 4 = 1875 ms. A full counter therefore takes 2500 ms.
     */
    private fun animateProgress(id: Int, counterCouponTarget: CounterCouponTarget) {
        val current = counterCouponTarget.current.toFloat()
        val target = counterCouponTarget.target.toFloat()
        progressAnimator?.cancel()
        // With a single value, ObjectAnimator starts from the bar's current "progress" and
        // animates to the computed value.
        progressAnimator = ObjectAnimator.ofInt(
            binding.counterProgressBar,
            PROGRESS_ANIMATION_PROPERTY,
            (current / target * PROGRESS_ANIMATION_SCALE).toInt()
        ).apply {
            interpolator = AccelerateDecelerateInterpolator()
            duration = (current * PROGRESS_ANIMATION_DURATION / target).toLong()
            addListener(object : Animator.AnimatorListener {
                override fun onAnimationStart(animator: Animator) {
                    // The adapter's onAnimationEnded callback is invoked when the animation
                    // starts; the other three listener hooks do nothing.
                    onAnimationEnded(id)
                }

                override fun onAnimationEnd(animator: Animator) {
                    // do nothing
                }

                override fun onAnimationCancel(animator: Animator) {
                    // do nothing
                }

                override fun onAnimationRepeat(animator: Animator) {
                    // do nothing
                }
            })
        }
        progressAnimator?.start()
    }

    companion object {

        private const val PROGRESS_ANIMATION_SCALE = 1000
        private const val PROGRESS_ANIMATION_DURATION = 2500L
        private const val PROGRESS_ANIMATION_PROPERTY = "progress"

        fun create(
            parent: ViewGroup,
            onClickListener: (Int, String) -> Unit,
            onAnimationEnded: (Int) -> Unit,
        ): CounterViewHolder {
            // attachToRoot is false because RecyclerView attaches item views itself.
            val binding = ItemCounterBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            return CounterViewHolder(binding, onClickListener, onAnimationEnded)
        }
    }
}
