/*
 * Immutable record for one counter, holding display text, colours and icons, its coupon progress
 * and its coupon kind.
 */
package gr.garrorel.counters.domain.entities

data class Counter(
    val id: Int,
    val iconUrl: String,
    val title: String,
    val description: String,
    val detailTitle: String,
    val detailIcon: String,
    val strokeColor: String,
    val detailScoreColor: String,
    val bgColor: String,
    val counterCouponTarget: CounterCouponTarget,
    val couponType: CouponType,
)
