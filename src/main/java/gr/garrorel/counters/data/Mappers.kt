/*
 * Converts remote counter responses into domain entities, filling each missing field with a
 * default: zero for numbers, empty text for strings, and fixed hex colour codes. An unknown or
 * missing coupon type throws instead of defaulting.
 */
package gr.garrorel.counters.data

import gr.garrorel.counters.data.model.response.RemoteCounter
import gr.garrorel.counters.domain.entities.Counter
import gr.garrorel.counters.domain.entities.CounterCouponTarget
import gr.garrorel.counters.domain.entities.CouponType

fun RemoteCounter.toCounter() = Counter(
    id = this.id ?: 0,
    // Literal "\n" sequences in the remote title become real line breaks
    title = this.title?.replace("\\n", "\n") ?: "",
    description = this.description ?: "",
    iconUrl = this.icon ?: "",
    detailTitle = this.detailTitle ?: "",
    detailIcon = this.detailIcon ?: "",
    strokeColor = this.strokeColor ?: "F3D100",
    detailScoreColor = this.detailScoreColor ?: "000000",
    bgColor = this.bgColor ?: "F3D100",
    counterCouponTarget = this.toCounterCouponTarget(),
    couponType = when (this.couponType) {
        "Value" -> CouponType.Value
        "Gift" -> CouponType.Gift
        else -> throw IllegalArgumentException("Coupon type not found: ${this.couponType}")
    }
)

/**
 * Missing value or target count as 0, so remaining is target minus current; for example, target 10
 * and value 7 give remaining 3, and value above target gives a negative number.
 */
fun RemoteCounter.toCounterCouponTarget() = CounterCouponTarget(
    current = this.value ?: 0,
    target = this.targetValue ?: 0,
    totalWins = this.totalwon ?: 0,
    remaining = (this.targetValue ?: 0) - (this.value ?: 0),
    remainingLabel = if ((this.targetValue ?: 0) - (this.value ?: 0) > 1) {
        // Only more than one remaining takes the plural label; 1, 0 or a negative remainder take
        // the singular one.
        this.remainingPluralLabel ?: ""
    } else {
        this.remainingSingularLabel ?: ""
    }
)
