package gr.garrorel.common.extensions

import android.content.Intent

/**
 * Brings an existing instance of the target activity to the top, clearing the activities above
 * it, instead of stacking a new one.
 */
fun Intent.clearAndSingle(): Intent =
    addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP)
