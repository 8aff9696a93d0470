// Stand-in for the outside library Salesforce Marketing Cloud SDK (com.salesforce.marketingcloud),
// written for this app from the app's own calls; it is not the real library. It has no server.
package com.salesforce.marketingcloud.analytics;

import android.util.Log;

import com.salesforce.marketingcloud.messages.inbox.InboxMessage;

/**
 * Tracks the SDK's analytics events. With no server to send them to, events are written to the
 * log.
 */
public final class AnalyticsManager {

    private static final String TAG = "MarketingCloudSdk";

    public AnalyticsManager() {
    }

    /** Records that the user opened an inbox message. */
    public void trackInboxOpenEvent(InboxMessage message) {
        Log.i(TAG, "inbox open event: " + message.id());
    }
}
