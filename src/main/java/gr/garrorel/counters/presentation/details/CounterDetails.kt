/*
 * Bundles a counter's display data: title, icon and color strings, total wins, a styled
 * description and its coupon target, as one immutable value.
 */
package gr.garrorel.counters.presentation.details

import gr.garrorel.counters.domain.entities.CounterCouponTarget

data class CounterDetails(
    val id: Int,
    val title: String,
    val iconUrl: String,
    val detailIcon: String,
    val detailTitle: String,
    val strokeColor: String,
    val detailScoreColor: String,
    val bgColor: String,
    val totalWins: Int,
    val counterDetailsDescription: CounterDetailsDescription,
    val counterCouponTarget: CounterCouponTarget,
)
