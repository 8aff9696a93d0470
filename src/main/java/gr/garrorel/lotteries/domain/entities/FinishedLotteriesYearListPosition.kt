/*
 * Couples a list of years with an index into that list.
 */
package gr.garrorel.lotteries.domain.entities

data class FinishedLotteriesYearListPosition(val yearList: List<Int>, val position: Int)
