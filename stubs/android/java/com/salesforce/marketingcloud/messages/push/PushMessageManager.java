// Stand-in for the outside library Salesforce Marketing Cloud SDK (com.salesforce.marketingcloud),
// written for this app from the app's own calls; it is not the real library. It has no server.
package com.salesforce.marketingcloud.messages.push;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;

import com.google.firebase.messaging.RemoteMessage;
import com.salesforce.marketingcloud.MarketingCloudConfig;
import com.salesforce.marketingcloud.messages.inbox.InboxMessage;
import com.salesforce.marketingcloud.messages.inbox.InboxMessageManager;

import java.util.Date;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Handles the SDK's pushes. A push is the SDK's when its data carries {@link #KEY_MESSAGE_ID}.
 * Payload keys read: {@link #KEY_MESSAGE_ID} message id, {@link #KEY_TITLE} subject (else the
 * alert), {@link #KEY_ALERT} notification text, {@link #KEY_URL} content page, {@link #KEY_SEND_DATE}
 * send time in epoch milliseconds; other keys not starting with "_" become the message's custom
 * keys.
 */
public final class PushMessageManager {

    public static final String KEY_MESSAGE_ID = "_m";
    public static final String KEY_URL = "_od";
    public static final String KEY_SEND_DATE = "_sd";
    public static final String KEY_ALERT = "alert";
    public static final String KEY_TITLE = "title";

    static final String NOTIFICATION_CHANNEL_ID = "marketing_cloud";

    private final Context context;
    private final MarketingCloudConfig config;
    private final InboxMessageManager inbox;

    public PushMessageManager(Context context, MarketingCloudConfig config, InboxMessageManager inbox) {
        this.context = context;
        this.config = config;
        this.inbox = inbox;
    }

    /** True only for a push whose data carries the SDK's message id key. */
    public static boolean isMarketingCloudPush(RemoteMessage message) {
        if (message == null) {
            return false;
        }
        Map<String, String> data = message.getData();
        return data != null && data.get(KEY_MESSAGE_ID) != null;
    }

    /**
     * Takes one of the SDK's pushes: adds it to the inbox and, when it has an alert and a
     * notification icon is configured, posts a notification that opens the app.
     *
     * @return false when the push is not the SDK's
     */
    public boolean handleMessage(RemoteMessage message) {
        if (!isMarketingCloudPush(message)) {
            return false;
        }
        Map<String, String> data = message.getData();
        String id = data.get(KEY_MESSAGE_ID);
        String alert = data.get(KEY_ALERT);
        String subject = data.get(KEY_TITLE) != null ? data.get(KEY_TITLE) : alert;
        inbox.addMessage(new InboxMessage(id, subject, data.get(KEY_URL), parseDate(data.get(KEY_SEND_DATE)),
                false, customKeys(data)));
        if (alert != null && config.getNotificationSmallIcon() != 0) {
            postNotification(id, data.get(KEY_TITLE), alert, data);
        }
        return true;
    }

    private static Date parseDate(String millis) {
        if (millis == null) {
            return null;
        }
        try {
            return new Date(Long.parseLong(millis.trim()));
        } catch (NumberFormatException e) {
            return null;
        }
    }

    private static Map<String, String> customKeys(Map<String, String> data) {
        Map<String, String> keys = new LinkedHashMap<>();
        for (Map.Entry<String, String> entry : data.entrySet()) {
            String key = entry.getKey();
            if (!key.startsWith("_") && !KEY_ALERT.equals(key) && !KEY_TITLE.equals(key)) {
                keys.put(key, entry.getValue());
            }
        }
        return keys;
    }

    private void postNotification(String id, String title, String alert, Map<String, String> data) {
        NotificationManager manager = context.getSystemService(NotificationManager.class);
        if (manager == null) {
            return;
        }
        manager.createNotificationChannel(new NotificationChannel(NOTIFICATION_CHANNEL_ID, "Marketing",
                NotificationManager.IMPORTANCE_DEFAULT));
        Notification.Builder builder = new Notification.Builder(context, NOTIFICATION_CHANNEL_ID)
                .setSmallIcon(config.getNotificationSmallIcon())
                .setContentText(alert)
                .setStyle(new Notification.BigTextStyle().bigText(alert))
                .setAutoCancel(true);
        if (title != null) {
            builder.setContentTitle(title);
        }
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        if (launch != null) {
            launch.putExtra(KEY_MESSAGE_ID, id);
            builder.setContentIntent(PendingIntent.getActivity(context, id.hashCode(), launch,
                    PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT));
        }
        MarketingCloudConfig.NotificationCustomizer customizer = config.getNotificationCustomizer();
        if (customizer != null) {
            customizer.customize(context, builder, data);
        }
        manager.notify(NOTIFICATION_CHANNEL_ID, id.hashCode(), builder.build());
    }
}
