/*
 * Closed set of home categories, each bound to a fixed id from 0 to 11 and two visibility flags.
 */
package gr.garrorel.home.domain.entities

sealed class Category(
    val id: Int,
    val greeceVisible: Boolean,
    val cyprusVisible: Boolean
) {
    object Main : Category(0, true, true)
    object Account : Category(1, true, true)
    /**
     * The id stays 2 whatever count holds, so equal ids need not mean equal instances.
     */
    data class Messages(val count: Long) : Category(2, true, true)
    data class News(val count: Long) : Category(3, true, true)
    /**
     * Only Eshop has cyprusVisible false and only EshopCyprus has greeceVisible false; every other
     * case sets both true.
     */
    object Eshop : Category(4, true, false)
    object Help : Category(5, true, true)
    object CustomerFeedback : Category(6, true, true)
    object EshopCyprus : Category(7, false, true)
    data class Lotteries(val showLabel: Boolean) : Category(8, true, true)
    data class Counters(val showLabel: Boolean) : Category(9, true, true)
    data class Coupons(val showLabel: Boolean) : Category(10, true, true)
    data class WheelOfFortune(val showLabel: Boolean) : Category(11, true, true)
}
