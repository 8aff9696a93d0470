/*
 * Holds what one counter row shows; its data class equality drives list diffing.
 */
package gr.garrorel.counters.presentation.list

import gr.garrorel.counters.domain.entities.CounterCouponTarget

data class CounterListItem(
    val id: Int,
    val iconUrl: String,
    val title: String,
    val counterCouponTarget: CounterCouponTarget
)
