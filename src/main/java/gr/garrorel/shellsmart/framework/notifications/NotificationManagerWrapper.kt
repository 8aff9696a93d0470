/*
 * Wraps the system notification service so callers can post or cancel notifications by ID without
 * checking whether the service exists. On Android O and later, each notify call first registers
 * the shared high-importance channel with lights and vibration, then attaches it to the builder
 * before posting.
 */
package gr.garrorel.shellsmart.framework.notifications

import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context
import android.os.Build
import androidx.core.app.NotificationCompat

class NotificationManagerWrapper(applicationContext: Context) {

    /**
     * Resolved on first use; if the service lookup returns null, every call below does nothing.
     */
    private val notificationManager: NotificationManager? by lazy {
        applicationContext
            .getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager?
    }

    fun cancel(id: Int) = notificationManager?.cancel(id)

    fun notify(id: Int, channel: String, notificationBuilder: NotificationCompat.Builder) {
        notificationManager?.let { notificationManager ->
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                // The channel argument is only the user-visible name, so all notifications go into
                // one channel; re-creating an existing channel keeps its user-chosen settings.
                NotificationChannel(CHANNEL_ID, channel, NotificationManager.IMPORTANCE_HIGH).apply {
                    enableLights(true)
                    enableVibration(true)
                }.also {
                    notificationManager.createNotificationChannel(it)
                }
                // Below O no channel exists, so the builder is posted unchanged.
                notificationBuilder.setChannelId(CHANNEL_ID)
            }
            notificationManager.notify(id, notificationBuilder.build())
        }
    }

    companion object {
        private const val CHANNEL_ID = "Shopping"
    }
}
