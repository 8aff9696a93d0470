/*
 * Holds a view binding and drops its reference to it once the observed lifecycle reaches its
 * destroy event.
 */
package gr.garrorel.common.observers

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import androidx.viewbinding.ViewBinding

class ViewBindingObserver(private var binding: ViewBinding?) : LifecycleObserver {

    /**
     * Setting the field to null releases this observer's hold on the binding and its views.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    fun onDestroy() {
        binding = null
    }
}
