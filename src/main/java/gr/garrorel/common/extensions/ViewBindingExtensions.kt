package gr.garrorel.common.extensions

import androidx.lifecycle.LifecycleOwner
import androidx.viewbinding.ViewBinding
import gr.garrorel.common.observers.ViewBindingObserver

/**
 * Ties the binding to [owner]: the observer drops its reference when the owner is destroyed.
 */
fun <VB : ViewBinding> VB.setLifecycleOwner(owner: LifecycleOwner): VB {
    owner.lifecycle.addObserver(ViewBindingObserver(this))
    return this
}
