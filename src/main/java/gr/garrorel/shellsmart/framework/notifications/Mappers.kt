/*
 * Turns an incoming push message's data map into a typed NotificationEvent chosen by its "type"
 * code, and turns a coupon-win event back into the domain CouponWin.
 */
package gr.garrorel.shellsmart.framework.notifications

import com.google.firebase.messaging.RemoteMessage

import gr.garrorel.core.domain.entities.coupon_win.CouponWin

fun RemoteMessage.toNotificationEvent(): NotificationEvent {
    val message = data["message"].orEmpty()
    val id = data["id"].orEmpty()
    val type = data["type"].orEmpty()

    // An absent type, like an unknown or non-numeric one that reaches the else branch, becomes
    // NoPayloadMessage, which keeps the raw message for display.
    if (type.isEmpty()) {
        return NotificationEvent.NoPayloadMessage(message, this)
    }

    // Numeric "type" codes carried in the push payload
    return when (type.toIntOrNull()) {
        1 -> NotificationEvent.Message(id, message)
        2 -> NotificationEvent.News(id, message)
        3 -> NotificationEvent.ProfileTransaction(message, this, id)
        // Unlike the other cases, this reads the "transactionId" key instead of "id".
        4 -> NotificationEvent.PendingTransaction(
            transactionId = data["transactionId"].orEmpty(),
            notificationMessage = message
        )
        5 -> NotificationEvent.Lottery(id, message)
        6 -> NotificationEvent.CouponWin(
            id = id,
            title = data["title"].orEmpty(),
            notificationMessage = message,
            couponExpiringDate = data["date"].orEmpty()
        )
        else -> NotificationEvent.NoPayloadMessage(message, this)
    }
}

/**
 * The event id is dropped; only message, title and expiry date are passed on.
 */
fun NotificationEvent.CouponWin.toCouponWin(): CouponWin {
    return CouponWin(
        notificationMessage,
        title,
        couponExpiringDate
    )
}
