/*
 * A state flow that holds a year list and a current index, starting from an empty list at index 0.
 * incrementPosition moves the index forward one step and stops at the last entry. hasMore reports
 * whether a later entry exists.
 */
package gr.garrorel.lotteries.domain.entities

import kotlinx.coroutines.flow.MutableStateFlow

class FinishedLotteriesYearStateFlow : MutableStateFlow<FinishedLotteriesYearListPosition> by MutableStateFlow(DEFAULT) {

    suspend fun incrementPosition() {
        val currentValue = value
        val increment = currentValue.position + 1
        // With an empty list, size - 1 is -1, so 0 + 1 is already past the end and nothing is
        // emitted.
        if (increment > currentValue.yearList.size - 1) return@incrementPosition
        emit(currentValue.copy(yearList = currentValue.yearList, position = increment))
    }

    fun getNextYearInQueue(): Int {
        val currentValue = value
        val increment = currentValue.position + 1
        return if (increment > currentValue.yearList.size - 1) value.position
        else currentValue.yearList[increment]
    }

    fun hasMore(): Boolean {
        val currentValue = value
        // Example: with three years at position 1, 1 < 2 gives true.
        return value.position < currentValue.yearList.size - 1
    }

    companion object {
        private val DEFAULT = FinishedLotteriesYearListPosition(listOf(), 0)
    }
}
