// Stand-in for the outside library Salesforce Marketing Cloud SDK (com.salesforce.marketingcloud),
// written for this app from the app's own calls; it is not the real library. It has no server.
package com.salesforce.marketingcloud;

import android.content.Context;

import com.salesforce.marketingcloud.analytics.AnalyticsManager;
import com.salesforce.marketingcloud.messages.iam.InAppMessageManager;
import com.salesforce.marketingcloud.messages.inbox.InboxMessageManager;
import com.salesforce.marketingcloud.messages.push.PushMessageManager;

import java.util.ArrayList;
import java.util.List;

/**
 * The SDK instance. It is not initialised (inactive) until {@link #init} runs; until then
 * {@link #isReady} is false and requestSdk callbacks wait, then run in init's thread. Once ready,
 * requestSdk calls back at once in the caller's thread.
 */
public final class MarketingCloudSdk {

    /** Receives the SDK instance once it is ready. */
    public interface WhenReadyListener {
        void ready(MarketingCloudSdk sdk);
    }

    private static final Object LOCK = new Object();
    private static MarketingCloudSdk instance;
    private static final List<WhenReadyListener> waiting = new ArrayList<>();

    private final InboxMessageManager inboxMessageManager;
    private final InAppMessageManager inAppMessageManager;
    private final PushMessageManager pushMessageManager;
    private final AnalyticsManager analyticsManager;

    private MarketingCloudSdk(Context context, MarketingCloudConfig config) {
        this.inboxMessageManager = new InboxMessageManager();
        this.inAppMessageManager = new InAppMessageManager(context);
        this.pushMessageManager = new PushMessageManager(context, config, inboxMessageManager);
        this.analyticsManager = new AnalyticsManager();
    }

    /**
     * Initialises the SDK and hands it to every waiting requestSdk listener. A second call while
     * initialised does nothing.
     */
    public static void init(Context context, MarketingCloudConfig config) {
        List<WhenReadyListener> toCall;
        MarketingCloudSdk sdk;
        synchronized (LOCK) {
            if (instance != null) {
                return;
            }
            Context application = context.getApplicationContext() != null
                    ? context.getApplicationContext() : context;
            instance = new MarketingCloudSdk(application,
                    config != null ? config : MarketingCloudConfig.builder().build());
            sdk = instance;
            toCall = new ArrayList<>(waiting);
            waiting.clear();
        }
        for (WhenReadyListener listener : toCall) {
            listener.ready(sdk);
        }
    }

    /** True once init has run (and tearDown has not). */
    public static boolean isReady() {
        synchronized (LOCK) {
            return instance != null;
        }
    }

    /**
     * Returns the SDK to the not-initialised state, dropping its inbox and in-app messages.
     * Listeners that are still waiting keep waiting for the next init.
     */
    public static void tearDown() {
        MarketingCloudSdk old;
        synchronized (LOCK) {
            old = instance;
            instance = null;
        }
        if (old != null) {
            old.inAppMessageManager.release();
        }
    }

    /**
     * Calls the listener with the SDK: now when ready, else when init runs.
     */
    public static void requestSdk(WhenReadyListener listener) {
        MarketingCloudSdk sdk;
        synchronized (LOCK) {
            sdk = instance;
            if (sdk == null) {
                waiting.add(listener);
                return;
            }
        }
        listener.ready(sdk);
    }

    public InboxMessageManager getInboxMessageManager() {
        return inboxMessageManager;
    }

    public PushMessageManager getPushMessageManager() {
        return pushMessageManager;
    }

    public InAppMessageManager getInAppMessageManager() {
        return inAppMessageManager;
    }

    public AnalyticsManager getAnalyticsManager() {
        return analyticsManager;
    }
}
