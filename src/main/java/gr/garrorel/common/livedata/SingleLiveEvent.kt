package gr.garrorel.common.livedata

import androidx.annotation.MainThread
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.Observer

/**
 * A LiveData for one-off events: each value reaches an observer once and is not replayed to an
 * observer that starts observing after the value was delivered. A value set while nobody has
 * received it yet is kept for the first observer. Several observers each get every new value.
 */
open class SingleLiveEvent<T> : MediatorLiveData<T>() {

    private var version = 0
    private var pending = false
    private val wrappers = mutableMapOf<Observer<in T>, Observer<T>>()

    @MainThread
    override fun observe(owner: LifecycleOwner, observer: Observer<in T>) {
        super.observe(owner, wrap(observer))
    }

    @MainThread
    override fun observeForever(observer: Observer<in T>) {
        super.observeForever(wrap(observer))
    }

    @MainThread
    override fun removeObserver(observer: Observer<in T>) {
        val wrapper = wrappers.remove(observer)
        if (wrapper != null) {
            super.removeObserver(wrapper)
            return
        }
        // LiveData itself removes the wrapper when its owner is destroyed.
        wrappers.entries.removeAll { it.value === observer }
        super.removeObserver(observer)
    }

    @MainThread
    override fun setValue(value: T?) {
        version++
        pending = true
        super.setValue(value)
    }

    private fun wrap(observer: Observer<in T>): Observer<T> {
        // An undelivered value is owed to this observer; a delivered one is not replayed.
        var seenVersion = if (pending) version - 1 else version
        val wrapper = Observer<T> { value ->
            if (version > seenVersion) {
                seenVersion = version
                pending = false
                observer.onChanged(value)
            }
        }
        wrappers[observer] = wrapper
        return wrapper
    }
}
