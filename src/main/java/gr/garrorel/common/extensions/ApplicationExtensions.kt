/*
 * Adds an observer to the process-wide lifecycle; the receiver Application is not used, so every
 * instance reaches the same owner.
 */
package gr.garrorel.common.extensions

import android.app.Application
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.ProcessLifecycleOwner

fun Application.addLifecycleObserver(observer: LifecycleObserver) {
  ProcessLifecycleOwner.get().lifecycle.addObserver(observer)
}
