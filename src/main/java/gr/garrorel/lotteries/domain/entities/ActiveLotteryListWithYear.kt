/*
 * Pairs a list of active lotteries with a list of year numbers.
 */
package gr.garrorel.lotteries.domain.entities

data class ActiveLotteryListWithYear(val activeLotteryList: List<Lottery.Active>, val yearList: List<Int>)
