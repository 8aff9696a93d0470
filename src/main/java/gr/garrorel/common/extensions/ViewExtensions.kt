package gr.garrorel.common.extensions

import android.animation.Animator
import android.animation.ArgbEvaluator
import android.animation.ValueAnimator
import android.graphics.drawable.ColorDrawable
import android.view.View
import android.view.animation.AccelerateDecelerateInterpolator
import android.view.animation.Interpolator
import kotlin.coroutines.resume
import kotlinx.coroutines.suspendCancellableCoroutine

/**
 * Smartly set the visibility of the [View] by preserving the size/gravity of it.
 */
var View.isSoftVisible: Boolean
    get() = (visibility == View.VISIBLE)
    set(value) {
        // INVISIBLE keeps the view's space in layout, unlike GONE, so siblings and gravity do not
        // shift when it is hidden.
        visibility = if (value) View.VISIBLE else View.INVISIBLE
    }

/**
 * Fades the view in or out, switching its visibility between VISIBLE and GONE.
 */
fun View.animateVisibility(
        isVisible: Boolean,
        duration: Long = 200,
        interpolator: Interpolator = AccelerateDecelerateInterpolator()
) {
    val finalAlphaValue = if (isVisible) 1.0f else 0.0f
    this.animate()
            .alpha(finalAlphaValue)
            .setInterpolator(interpolator)
            .setDuration(duration)
            .setListener(object : Animator.AnimatorListener {
                override fun onAnimationStart(animation: Animator) {
                    // Only when fading in, the view is made VISIBLE at the start so the rising
                    // alpha can be seen.
                    if (isVisible) visibility = if (isVisible) View.VISIBLE else View.GONE
                }

                override fun onAnimationEnd(animation: Animator) {
                    // Only when fading out, GONE is applied at the end, so the view stays laid out
                    // while its alpha drops to 0.
                    if (!isVisible) visibility = if (isVisible) View.VISIBLE else View.GONE
                }

                override fun onAnimationCancel(animation: Animator) {
                }

                override fun onAnimationRepeat(animation: Animator) {
                }
            }).start()
}

/** Suspends until the next animation frame of the view. */
suspend fun View.awaitAnimationFrame() = suspendCancellableCoroutine<Unit> { continuation ->
    val runnable = Runnable {
        continuation.resume(Unit)
    }
    // Cancelling removes the queued runnable, so a cancelled wait leaves nothing posted on the
    // view.
    continuation.invokeOnCancellation { removeCallbacks(runnable) }
    postOnAnimation(runnable)
}

/**
 * Sets the [View] background color by initiating a smooth color transition mechanism.
 *
 * This function checks if the current background of the [View] is a [ColorDrawable].
 * If it is, it animates the transition from the current color to the specified [colorTo],
 * otherwise, it directly sets the background to the specified color.
 *
 * @param colorTo The desired end background color.
 * @param duration The duration of the transition. Defaults to 200ms.
 */
fun View.animateBackgroundColorChange(colorTo: Int, duration: Long = 200) {
    // Cast the background to ColorDrawable to get its color.
    val backgroundColorDrawable = this.background as? ColorDrawable?

    // Get the current background color.
    val colorFrom = backgroundColorDrawable?.color

    // Reached when the background is null or any drawable other than ColorDrawable; there is no
    // start color to animate from.
    if (colorFrom == null) {
        // If the current background color is not a ColorDrawable, set the background color directly.
        this.setBackgroundColor(colorTo)
        return
    }

    // Create an animation that animates between the current and target background colors.
    ValueAnimator.ofObject(ArgbEvaluator(), colorFrom, colorTo).apply {
        // Each call starts a new animator that is not tied to the view's lifecycle.
        this.duration = duration // Set the duration of the animation.
        // Add an update listener to change the background color on each frame of the animation.
        addUpdateListener { this@animateBackgroundColorChange.setBackgroundColor(it.animatedValue as Int) }
    }.start() // Start the animation.
}
