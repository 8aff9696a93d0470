/*
 * Groups analytics event and screen names as compile-time string constants in a companion object,
 * so callers use them without creating an instance.
 */
package gr.garrorel.core.analytics

class AnalyticsConstants {

    companion object {
        /**
         * The names in this group are camelCase. Most of their values are readable phrases with
         * spaces and capitals.
         */
        const val viewVoiceInfo = "VIEW_VOICE_INFO"
        const val transaction = "TRANSACTIONS"
        const val privacyStatement = "Privacy Statement"
        const val displayVoiceInfo = "Display Voice Info"
        const val launchOfTheSurvey = "Launch of the survey"
        const val cancelOfTheSurvey = "Cancel of the survey"
        const val finishOfTheSurvey = "Finish of the survey"
        const val historyTransactionsTab = "History Transactions Tab"
        const val launchOfTheSurveyFromPushNotification = "Launch of the survey from push notification"

        /**
         * VIEW_VOICE_INFO and viewVoiceInfo hold the same string, so both names give the same key.
         */
        const val VIEW_VOICE_INFO = "VIEW_VOICE_INFO"
        const val VOICE_OF_CUSTOMER = "VOICE_OF_CUSTOMER"
        const val VOICE_OF_CUSTOMER_DETAILS = "VOICE_OF_CUSTOMER_DETAILS"

    }

}
