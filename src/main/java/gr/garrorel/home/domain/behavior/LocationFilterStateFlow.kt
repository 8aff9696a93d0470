/*
 * Shared location filter state that starts as LocationFilter(), and clear emits one with all three
 * arguments null.
 */
package gr.garrorel.home.domain.behavior

import gr.garrorel.home.domain.entities.LocationFilter
import kotlinx.coroutines.flow.MutableStateFlow

object LocationFilterStateFlow : MutableStateFlow<LocationFilter> by MutableStateFlow(
    LocationFilter()
) {
    suspend fun clear() {
        emit(LocationFilter(null, null, null))
    }
}
