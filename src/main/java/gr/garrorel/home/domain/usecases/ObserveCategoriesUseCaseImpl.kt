/*
 * Builds the category list for the selected country as a flow. It reads the country and inbox
 * counts up front, then combines the SDK status with four feature flows. Each combined emission
 * builds the full category list, fills in message and news counts and the label flags, and filters
 * the list by the country flags.
 */
package gr.garrorel.home.domain.usecases

import gr.garrorel.core.domain.repositories.FeaturesRepository
import gr.garrorel.home.domain.entities.Category
import gr.garrorel.home.domain.repositories.InboxRepository
import gr.garrorel.home.domain.repositories.UserPreferencesRepository
import gr.garrorel.shellsmart.data.salesforce.SalesForceInboxRepository
import gr.garrorel.shellsmart.data.salesforce.SalesForceRepository
import gr.garrorel.shellsmart.data.salesforce.SalesForceSdkStatus
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine

class ObserveCategoriesUseCaseImpl(
    private val inboxRepository: InboxRepository,
    private val salesForceRepository: SalesForceRepository,
    private val salesForceInboxRepository: SalesForceInboxRepository,
    private val userPreferencesRepository: UserPreferencesRepository,
    private val featuresRepository: FeaturesRepository,
) : ObserveCategoriesUseCase {

    /**
     * The counts are fetched once per call; the list follows the marketing-cloud SDK status and
     * the feature label counters. A label shows until its counter reaches LABEL_LIMIT.
     */
    override suspend operator fun invoke(): Flow<List<Category>> {
        val isCyprus = userPreferencesRepository.getSelectedCountry() == "cy"
        val inboxCount = inboxRepository.getInboxCount()
        val deletedMessagesCount = inboxRepository.getDeletedMessagesCount()
        // combine emits only after each of the five flows has emitted at least once, then again on
        // any change.
        return combine(
            salesForceRepository.getSdkStatus(),
            featuresRepository.lotteryFeatureFlow,
            featuresRepository.countersFeatureFlow,
            featuresRepository.couponsFeatureFlow,
            featuresRepository.wheelFeatureFlow
        ) { sdkStatus, lottery, counters, coupons, wheel ->
            val messagesCount = if (sdkStatus is SalesForceSdkStatus.ACTIVE) {
                // An active SDK supplies the unread count afresh on each emission. Otherwise the
                // local count is clamped: for example, 3 messages with 5 deleted gives 0, not -2.
                salesForceInboxRepository.getUnreadMessagesCount().toLong()
            } else {
                (inboxCount.message - deletedMessagesCount).coerceAtLeast(0L)
            }
            // filter keeps this order, so the categories that survive appear in this sequence.
            listOf(
                Category.Main,
                Category.Account,
                Category.Messages(messagesCount),
                Category.News(inboxCount.news),
                Category.Eshop,
                Category.EshopCyprus,
                Category.Lotteries(lottery.labelCounter < LABEL_LIMIT),
                Category.Counters(counters.labelCounter < LABEL_LIMIT),
                Category.Coupons(coupons.labelCounter < LABEL_LIMIT),
                Category.WheelOfFortune(wheel.labelCounter < LABEL_LIMIT),
                Category.CustomerFeedback,
                Category.Help
            ).filter { if (isCyprus) it.cyprusVisible else it.greeceVisible }
        }
    }

    companion object {
        /**
         * Counters 0 through 4 show a label; 5 and above hide it.
         */
        private const val LABEL_LIMIT = 5
    }
}
