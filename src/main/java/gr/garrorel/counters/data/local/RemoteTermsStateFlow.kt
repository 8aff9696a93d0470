/*
 * Delegates to a MutableStateFlow holding nullable terms text, seeded with DEFAULT rather than
 * null.
 */
package gr.garrorel.counters.data.local

import kotlinx.coroutines.flow.MutableStateFlow

class RemoteTermsStateFlow : MutableStateFlow<String?> by MutableStateFlow<String?>(DEFAULT) {
    companion object {
        val DEFAULT: String = ""
    }
}
