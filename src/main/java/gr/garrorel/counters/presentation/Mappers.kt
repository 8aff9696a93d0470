/*
 * Maps a domain Counter to the two presentation models. The list item keeps only the id, icon,
 * title and coupon target. The details model also parses the HTML description, attaches a fixed
 * coupon drawable, and copies totalWins out of the coupon target.
 */
package gr.garrorel.counters.presentation

import android.util.Log
import gr.garrorel.common.extensions.fromHtml
import gr.garrorel.counters.domain.entities.Counter
import gr.garrorel.counters.presentation.details.CounterDetails
import gr.garrorel.counters.presentation.details.CounterDetailsDescription
import gr.garrorel.counters.presentation.list.CounterListItem
import gr.garrorel.coupons.R

fun Counter.toCounterListItem(): CounterListItem {
    return CounterListItem(
        id,
        iconUrl,
        title,
        counterCouponTarget
    )
}

fun Counter.toCounterDetails(): CounterDetails {
    Log.d("COUNTER_DEBUGGING_5", "The counterDetailsDescription (domain model) is $this")
    val description =
        CounterDetailsDescription(
            description.fromHtml(),
            R.drawable.ic_coupon_18
        )
    // Each color field gets a leading '#'. A strokeColor of "FF8800" becomes "#FF8800".
    return CounterDetails(
        id,
        title,
        iconUrl,
        detailIcon,
        detailTitle,
        "#$strokeColor",
        "#$detailScoreColor",
        "#$bgColor",
        counterCouponTarget.totalWins,
        description,
        counterCouponTarget
    )
}
