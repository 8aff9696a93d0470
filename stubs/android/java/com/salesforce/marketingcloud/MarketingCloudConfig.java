// Stand-in for the outside library Salesforce Marketing Cloud SDK (com.salesforce.marketingcloud),
// written for this app from the app's own calls; it is not the real library. It has no server.
package com.salesforce.marketingcloud;

import android.app.Notification;
import android.content.Context;

import java.util.Map;

/**
 * Settings for MarketingCloudSdk.init, made with {@link Builder}.
 */
public final class MarketingCloudConfig {

    /**
     * Lets the app change the notification the SDK posts for a push (e.g. add an image).
     */
    public interface NotificationCustomizer {
        void customize(Context context, Notification.Builder builder, Map<String, String> payload);
    }

    private final int notificationSmallIcon;
    private final NotificationCustomizer notificationCustomizer;

    private MarketingCloudConfig(Builder builder) {
        this.notificationSmallIcon = builder.notificationSmallIcon;
        this.notificationCustomizer = builder.notificationCustomizer;
    }

    /** Drawable id of the pushes' notification icon; 0 means pushes post no notification. */
    public int getNotificationSmallIcon() {
        return notificationSmallIcon;
    }

    /** May be null. */
    public NotificationCustomizer getNotificationCustomizer() {
        return notificationCustomizer;
    }

    public static Builder builder() {
        return new Builder();
    }

    public static final class Builder {
        private int notificationSmallIcon;
        private NotificationCustomizer notificationCustomizer;

        public Builder setNotificationSmallIcon(int drawableId) {
            this.notificationSmallIcon = drawableId;
            return this;
        }

        public Builder setNotificationCustomizer(NotificationCustomizer customizer) {
            this.notificationCustomizer = customizer;
            return this;
        }

        public MarketingCloudConfig build() {
            return new MarketingCloudConfig(this);
        }
    }
}
