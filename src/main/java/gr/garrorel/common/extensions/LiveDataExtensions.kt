package gr.garrorel.common.extensions

import androidx.lifecycle.LiveData

typealias SingleLiveEvent<T> = gr.garrorel.common.livedata.SingleLiveEvent<T>

/**
 * Re-emits the values of this LiveData as one-off events (see [SingleLiveEvent]).
 */
fun <T> LiveData<T>.toSingleEvent(): LiveData<T> {
    val event = SingleLiveEvent<T>()
    event.addSource(this) { event.value = it }
    return event
}
