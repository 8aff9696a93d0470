/*
 * Closed set of feature variants, each with a label counter. Counters and lottery also carry a
 * dialog flag, and a when over them can be exhaustive.
 */
package gr.garrorel.core.domain.entities

sealed class CoralFeature {
    data class CouponsFeature(val labelCounter: Int) : CoralFeature()
    data class WheelFeature(val labelCounter: Int) : CoralFeature()
    data class CountersFeature(val showDialog: Boolean, val labelCounter: Int) : CoralFeature()
    data class LotteryFeature(val showDialog: Boolean, val labelCounter: Int) : CoralFeature()
}
