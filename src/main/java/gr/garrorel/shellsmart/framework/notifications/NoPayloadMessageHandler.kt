/*
 * Shows a plain system notification for a push with no recognised type, filling the title and text
 * from the payload with fallbacks.
 */
package gr.garrorel.shellsmart.framework.notifications

import android.app.PendingIntent
import android.content.Context

import androidx.core.app.NotificationCompat

import com.google.firebase.messaging.RemoteMessage

import gr.garrorel.shellsmart.R

class NoPayloadMessageHandler(
    private val notificationManagerWrapper: NotificationManagerWrapper
) {
    fun showSimpleNotification(context: Context, message: RemoteMessage, contentIntent: PendingIntent) {
        val title = message.data["title"] ?: context.getString(R.string.app_name)
        // Text prefers "alert", then "message", then the notification body, else empty.
        val alert = message.data["alert"] ?: message.data["message"] ?: message.notification?.body.orEmpty()

        val builder = NotificationCompat.Builder(context, "Coral")
            .setSmallIcon(R.drawable.ic_notif_1)
            .setContentTitle(title)
            .setContentText(alert)
            .setAutoCancel(true)
            .setContentIntent(contentIntent)

        notificationManagerWrapper.notify(randomInt(), "Coral", builder)
    }

    /**
     * Ids are random in 1..Int.MAX_VALUE, so a new notification usually gets its own slot instead
     * of replacing the last one; collisions can still happen.
     */
    private fun randomInt(): Int = (1..Int.MAX_VALUE).random()
}
