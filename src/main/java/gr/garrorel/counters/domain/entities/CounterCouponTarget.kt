/*
 * Progress numbers toward a coupon target, plus a ready-made remaining label.
 */
package gr.garrorel.counters.domain.entities

data class CounterCouponTarget(
    val current: Int,
    val target: Int,
    val totalWins: Int,
    val remaining: Int,
    val remainingLabel: String,
)
