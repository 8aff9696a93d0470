/*
 * Builds the NavDirections values used to navigate away from the home screen. The private
 * constructor leaves the companion's factory functions as the only entry point. Actions without
 * arguments return ActionOnlyNavDirections with just the action id. Actions with arguments return
 * a private data class that writes its fields into a Bundle under fixed string keys. Callers only
 * ever see the NavDirections interface, and any destination that reads these arguments must use
 * the same key names.
 */
package gr.garrorel.home.presentation

import android.os.Bundle
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import gr.garrorel.home.R

class HomeFragmentDirections private constructor() {
    /**
     * A url must always be given, while the title flag is optional. As a data class, two instances
     * with equal url and flag compare equal.
     */
    private data class HomeToEshop(
        val url: String,
        val shouldShowTitle: Boolean = true
    ) : NavDirections {
        override fun getActionId(): Int = R.id.homeToEshop

        /**
         * A new Bundle is built on each call, and both keys are always written. With no flag
         * given, the destination still receives shouldShowTitle = true.
         */
        override fun getArguments(): Bundle {
                val result = Bundle()
                result.putString("url", this.url)
                result.putBoolean("shouldShowTitle", this.shouldShowTitle)
                return result
            }
    }

    /**
     * The id is written even when it is the -1 default, so the destination always finds a
     * lotteryId key.
     */
    private data class HomeToLotteries(
        val lotteryId: Int = -1
    ) : NavDirections {
        override fun getActionId(): Int = R.id.homeToLotteries

        override fun getArguments(): Bundle {
                val result = Bundle()
                result.putInt("lotteryId", this.lotteryId)
                return result
            }
    }

    /**
     * With no offer id given, the Bundle still carries offerId = 0L rather than omitting the key.
     */
    private data class HomeToOfferDetails(
        val offerId: Long = 0L
    ) : NavDirections {
        override fun getActionId(): Int = R.id.homeToOfferDetails

        override fun getArguments(): Bundle {
                val result = Bundle()
                result.putLong("offerId", this.offerId)
                return result
            }
    }

    /**
     * There is no default here, so a terms key is required on every call.
     */
    private data class ToDynamicTerms(
        val termsKey: String
    ) : NavDirections {
        override fun getActionId(): Int = R.id.toDynamicTerms

        override fun getArguments(): Bundle {
                val result = Bundle()
                result.putString("termsKey", this.termsKey)
                return result
            }
    }

    /**
     * Like the lottery id, selectedType is always put into the Bundle, and -1 is written when none
     * is given.
     */
    private data class ToGdprActivity(
        val selectedType: Int = -1
    ) : NavDirections {
        override fun getActionId(): Int = R.id.toGdprActivity

        override fun getArguments(): Bundle {
                val result = Bundle()
                result.putInt("selectedType", this.selectedType)
                return result
            }
    }

    /**
     * Whatever url is held, including the default, is stored under the "url" key as-is.
     */
    private data class ToGenericWebviewActivity(
        val url: String = ""
    ) : NavDirections {
        override fun getActionId(): Int = R.id.toGenericWebviewActivity

        override fun getArguments(): Bundle {
                val result = Bundle()
                result.putString("url", this.url)
                return result
            }
    }

    /**
     * Each factory repeats the default of the class it builds and passes its value explicitly, so
     * the factory's default is the one that takes effect. Changing a default therefore means
     * changing it here.
     */
    companion object {
        fun homeToOfferDetails(offerId: Long = 0L): NavDirections =
            HomeToOfferDetails(offerId)

        fun toGdprActivity(selectedType: Int = -1): NavDirections = ToGdprActivity(selectedType)

        fun toGenericWebviewActivity(url: String = ""): NavDirections =
            ToGenericWebviewActivity(url)

        /**
         * Action-only directions carry no arguments and only name the action id.
         */
        fun homeToStationFilters(): NavDirections =
            ActionOnlyNavDirections(R.id.homeToStationFilters)

        fun homeToAccount(): NavDirections = ActionOnlyNavDirections(R.id.homeToAccount)

        fun homeToLotteries(lotteryId: Int = -1): NavDirections = HomeToLotteries(lotteryId)

        fun homeToCounters(): NavDirections = ActionOnlyNavDirections(R.id.homeToCounters)

        fun homeToCoupons(): NavDirections = ActionOnlyNavDirections(R.id.homeToCoupons)

        fun homeToWheelOfFortune(): NavDirections =
            ActionOnlyNavDirections(R.id.homeToWheelOfFortune)

        fun homeToNews(): NavDirections = ActionOnlyNavDirections(R.id.homeToNews)

        fun homeToMessages(): NavDirections = ActionOnlyNavDirections(R.id.homeToMessages)

        fun homeToSalesForceMessages(): NavDirections =
            ActionOnlyNavDirections(R.id.homeToSalesForceMessages)

        fun homeToHelp(): NavDirections = ActionOnlyNavDirections(R.id.homeToHelp)

        fun homeToFeedback(): NavDirections = ActionOnlyNavDirections(R.id.homeToFeedback)

        /**
         * This is the only factory with a required parameter next to an optional one. For example,
         * homeToEshop(u) yields HomeToEshop(u, true).
         */
        fun homeToEshop(url: String, shouldShowTitle: Boolean = true): NavDirections =
            HomeToEshop(url, shouldShowTitle)

        fun homeToWelcome(): NavDirections = ActionOnlyNavDirections(R.id.homeToWelcome)

        fun homeToHome(): NavDirections = ActionOnlyNavDirections(R.id.homeToHome)

        fun homeToPaymentCardConnection(): NavDirections =
            ActionOnlyNavDirections(R.id.homeToPaymentCardConnection)

        fun homeToPaymentConfirmation(): NavDirections =
            ActionOnlyNavDirections(R.id.homeToPaymentConfirmation)

        fun homeToUpdatedTermsDialog(): NavDirections =
            ActionOnlyNavDirections(R.id.homeToUpdatedTermsDialog)

        /**
         * The terms key is required and is passed straight through with no default.
         */
        fun toDynamicTerms(termsKey: String): NavDirections = ToDynamicTerms(termsKey)
    }
}
