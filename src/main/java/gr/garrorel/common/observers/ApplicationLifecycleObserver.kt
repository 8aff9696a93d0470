/*
 * Tracks whether the app is in the background as one shared flag. onStart clears the flag, onStop
 * sets it, and each change is logged at error level.
 */
package gr.garrorel.common.observers

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner

import timber.log.Timber

object ApplicationLifecycleObserver : DefaultLifecycleObserver {

    /**
     * Starts as true, so the app counts as in the background until the first onStart arrives. Only
     * this object can change it.
     */
    var isOnBackground = true
        private set

    override fun onStart(owner: LifecycleOwner) {
        super.onStart(owner)
        isOnBackground = false
        Timber.e("APP ON BACKGROUND: $isOnBackground")
    }

    override fun onStop(owner: LifecycleOwner) {
        isOnBackground = true
        Timber.e("APP ON BACKGROUND: $isOnBackground")
    }
}
