/*
 * Contract that exposes each of four features (wheel, coupons, counters and lottery) as its own
 * flow of feature state. It pairs each flow with a suspending setter for that feature's label
 * counter.
 */
package gr.garrorel.core.domain.repositories

import gr.garrorel.core.domain.entities.CoralFeature
import kotlinx.coroutines.flow.Flow

interface FeaturesRepository {
    val preferencesFileName: String
    val wheelFeatureFlow: Flow<CoralFeature.WheelFeature>
    val couponsFeatureFlow: Flow<CoralFeature.CouponsFeature>
    val countersFeatureFlow: Flow<CoralFeature.CountersFeature>
    val lotteryFeatureFlow: Flow<CoralFeature.LotteryFeature>

    suspend fun setWheelLabelCounter(counter: Int)

    suspend fun setCouponsLabelCounter(counter: Int)

    suspend fun setCountersLabelCounter(counter: Int)

    suspend fun setLotteryLabelCounter(counter: Int)
}
