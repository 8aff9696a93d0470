/*
 * Keeps one shared set of applied filters: updateAndEmit adds a selected filter or removes a
 * deselected one, and clear resets the set to empty.
 */
package gr.garrorel.home.domain.behavior

import gr.garrorel.home.domain.entities.Filter
import kotlinx.coroutines.flow.MutableStateFlow

object AppliedFiltersStateFlow : MutableStateFlow<Set<Filter>> by MutableStateFlow(setOf()) {

    suspend fun updateAndEmit(filter: Filter) {
        emit(
            when (filter.isSelected) {
                true -> addFilter(filter)
                else -> removeFilter(filter)
            }
        )
    }

    suspend fun clear() {
        emit(setOf())
    }

    /**
     * Builds a new set from a copy of value, so emitting it replaces the state, and adding an
     * equal filter again changes nothing.
     */
    private fun addFilter(
        filter: Filter
    ): Set<Filter> = value.toMutableSet().apply {
        add(filter)
    }

    // Stored entries were added while selected, so match on the copy with the flag flipped.
    private fun removeFilter(
        filter: Filter
    ): Set<Filter> = value.toMutableSet().apply {
        remove(filter.copy(isSelected = !filter.isSelected))
    }
}
