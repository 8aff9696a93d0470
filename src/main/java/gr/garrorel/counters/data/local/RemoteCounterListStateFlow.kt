/*
 * Wraps a MutableStateFlow of counters by delegation; it starts at an empty list, while null stays
 * assignable.
 */
package gr.garrorel.counters.data.local

import gr.garrorel.counters.data.model.response.RemoteCounter
import kotlinx.coroutines.flow.MutableStateFlow

class RemoteCounterListStateFlow : MutableStateFlow<List<RemoteCounter>?> by MutableStateFlow<List<RemoteCounter>?>(DEFAULT) {
    companion object {
        val DEFAULT: List<RemoteCounter> = emptyList()
    }
}
