/*
 * Defines the closed set of push events the mapper can produce; each subtype passes its text up to
 * the shared message property so callers can read it without matching on the type.
 */
package gr.garrorel.shellsmart.framework.notifications

import com.google.firebase.messaging.RemoteMessage

sealed class NotificationEvent(val message: String) {
    /**
     * Holds the whole RemoteMessage so the fallback handler can later read its title and alert
     * keys.
     */
    data class NoPayloadMessage(
        val notificationMessage: String,
        val remoteMessage: RemoteMessage
    ) : NotificationEvent(notificationMessage)

    data class Message(
        val id: String,
        val notificationMessage: String
    ) : NotificationEvent(notificationMessage)

    data class News(
        val id: String,
        val notificationMessage: String
    ) : NotificationEvent(notificationMessage)

    data class PendingTransaction(
        val transactionId: String,
        val notificationMessage: String
    ) : NotificationEvent(notificationMessage)

    /**
     * Also carries the raw RemoteMessage, like NoPayloadMessage.
     */
    data class ProfileTransaction(
        val notificationMessage: String,
        val remoteMessage: RemoteMessage,
        val id: String
    ) : NotificationEvent(notificationMessage)

    data class CouponWin(
        val id: String,
        val title: String,
        val notificationMessage: String,
        val couponExpiringDate: String
    ) : NotificationEvent(notificationMessage)

    data class Lottery(
        val id: String,
        val notificationMessage: String
    ) : NotificationEvent(notificationMessage)

    /**
     * Has an empty message and is not produced by toNotificationEvent.
     */
    object UpgradeCard : NotificationEvent("")
}
