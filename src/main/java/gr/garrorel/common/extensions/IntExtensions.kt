package gr.garrorel.common.extensions

import android.content.res.Resources

/**
 * Density-independent pixels to pixels, rounded to the nearest pixel.
 */
val Int.dp: Int
    get() = (this * Resources.getSystem().displayMetrics.density + 0.5f).toInt()

/**
 * Density-independent pixels to pixels, unrounded.
 */
fun Int.getDp(): Float = this * Resources.getSystem().displayMetrics.density
