package gr.garrorel.shellsmart.domain

import gr.garrorel.shellsmart.framework.notifications.NotificationEvent
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * Class that emits an event whenever the user is notified that he won a lottery.
 */
class LotteryWinNotificationEventStateFlow : MutableStateFlow<NotificationEvent.Lottery> by MutableStateFlow(DEFAULT) {

    companion object {
        /**
         * Initial value, so collectors see an empty id and message until the first real event.
         * StateFlow skips a value equal to the current one, so collectors are not notified again
         * for an equal event.
         */
        val DEFAULT = NotificationEvent.Lottery(id = "", notificationMessage = "")
    }
}
