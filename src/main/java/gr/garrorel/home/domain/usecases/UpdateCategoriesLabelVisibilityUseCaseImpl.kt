/*
 * Keeps a label counter for each of four features in the features repository. increment reads each
 * feature's current counter from its flow and writes it back one higher, capped at 6.
 * hideCategoryLabel writes 5 directly for one category id. Every step is a suspend call, so
 * callers must run inside a coroutine.
 */
package gr.garrorel.home.domain.usecases

import gr.garrorel.core.domain.repositories.FeaturesRepository
import kotlinx.coroutines.flow.first

class UpdateCategoriesLabelVisibilityUseCaseImpl(
    private val featuresRepository: FeaturesRepository
) : UpdateCategoriesLabelVisibilityUseCase {
    /**
     * Bumps all four label counters in turn; if one fails, the exception skips the counters
     * after it.
     */
    override suspend fun increment() {
        incrementLotteryFeatureLabelCounter()
        incrementCountersFeatureLabelCounter()
        incrementCouponsFeatureLabelCounter()
        incrementWheelFeatureLabelCounter()
    }

    override suspend fun hideCategoryLabel(categoryId: Int) {
        // Ids 8, 9, 10 and 11 map to the lottery, counters, coupons and wheel counters; any other
        // id matches no branch and writes nothing. Writing 5 means the next increment lifts that
        // counter to 6, where it then stays.
        when (categoryId) {
            8 -> featuresRepository.setLotteryLabelCounter(5)
            9 -> featuresRepository.setCountersLabelCounter(5)
            10 -> featuresRepository.setCouponsLabelCounter(5)
            11 -> featuresRepository.setWheelLabelCounter(5)
        }
    }

    private suspend fun incrementLotteryFeatureLabelCounter() {
        // first() takes only the flow's current emission, so this reads one value instead of
        // collecting the flow.
        val lotteryLabelCounter =
            featuresRepository.lotteryFeatureFlow.first().labelCounter
        // Values at or below 5 gain one, so the counter tops out at 6: 5 becomes 6 and 6 stays 6.
        val newVal = if (lotteryLabelCounter <= 5) lotteryLabelCounter + 1 else lotteryLabelCounter
        featuresRepository.setLotteryLabelCounter(newVal)
    }

    private suspend fun incrementCountersFeatureLabelCounter() {
        val countersLabelCounter =
            featuresRepository.countersFeatureFlow.first().labelCounter
        // Same cap as the lottery counter: 3 becomes 4, and 6 stays 6.
        val newVal = if (countersLabelCounter <= 5) countersLabelCounter + 1 else countersLabelCounter
        featuresRepository.setCountersLabelCounter(newVal)
    }

    private suspend fun incrementWheelFeatureLabelCounter() {
        val wheelLabelCounter =
            featuresRepository.wheelFeatureFlow.first().labelCounter
        val newVal = if (wheelLabelCounter <= 5) wheelLabelCounter + 1 else wheelLabelCounter
        featuresRepository.setWheelLabelCounter(newVal)
    }

    private suspend fun incrementCouponsFeatureLabelCounter() {
        val couponsLabelCounter =
            featuresRepository.couponsFeatureFlow.first().labelCounter
        val newVal = if (couponsLabelCounter <= 5) couponsLabelCounter + 1 else couponsLabelCounter
        featuresRepository.setCouponsLabelCounter(newVal)
    }
}
