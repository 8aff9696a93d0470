package gr.garrorel.common

import android.graphics.Camera
import android.view.View
import android.view.animation.AccelerateDecelerateInterpolator
import android.view.animation.Animation
import android.view.animation.Transformation

/**
 * Turns a card over around its vertical axis: in the first half [front] rotates away, at the middle
 * it is hidden and [back] shown, and the second half rotates [back] into view. [reverse] turns it
 * the other way, from [back] to [front].
 */
class FlipAnimation(private var front: View, private var back: View) : Animation() {

    private val camera = Camera()
    private var centerX = 0f
    private var centerY = 0f
    private var forward = true

    init {
        duration = 500
        fillAfter = false
        interpolator = AccelerateDecelerateInterpolator()
    }

    fun reverse() {
        forward = false
        val view = back
        back = front
        front = view
    }

    override fun initialize(width: Int, height: Int, parentWidth: Int, parentHeight: Int) {
        super.initialize(width, height, parentWidth, parentHeight)
        centerX = width / 2f
        centerY = height / 2f
    }

    override fun applyTransformation(interpolatedTime: Float, t: Transformation) {
        // 0..180 degrees; past the middle the back is shown and drawn from -90 back to 0.
        var degrees = 180f * interpolatedTime
        if (interpolatedTime >= 0.5f) {
            degrees -= 180f
            front.visibility = View.GONE
            back.visibility = View.VISIBLE
        }
        if (!forward) degrees = -degrees

        val matrix = t.matrix
        camera.save()
        camera.rotateY(degrees)
        camera.getMatrix(matrix)
        camera.restore()
        matrix.preTranslate(-centerX, -centerY)
        matrix.postTranslate(centerX, centerY)
    }
}
