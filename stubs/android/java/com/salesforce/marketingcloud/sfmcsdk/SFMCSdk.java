// Stand-in for the outside library Salesforce Marketing Cloud SDK (com.salesforce.marketingcloud),
// written for this app from the app's own calls; it is not the real library. It has no server.
package com.salesforce.marketingcloud.sfmcsdk;

import com.salesforce.marketingcloud.MarketingCloudSdk;

/**
 * Umbrella SDK object. It is ready exactly when MarketingCloudSdk is; its push module (mp) is
 * the MarketingCloudSdk instance.
 */
public final class SFMCSdk {

    /** Receives the SDK once it is ready. */
    public interface SdkReadyListener {
        void ready(SFMCSdk sdk);
    }

    private final MarketingCloudSdk marketingCloudSdk;

    private SFMCSdk(MarketingCloudSdk marketingCloudSdk) {
        this.marketingCloudSdk = marketingCloudSdk;
    }

    /**
     * Calls the listener with the SDK: now when ready, else when MarketingCloudSdk.init runs.
     */
    public static void requestSdk(SdkReadyListener listener) {
        MarketingCloudSdk.requestSdk(sdk -> listener.ready(new SFMCSdk(sdk)));
    }

    /**
     * Hands the push module (inbox, in-app, push and analytics managers) to the listener.
     */
    public void mp(MarketingCloudSdk.WhenReadyListener listener) {
        listener.ready(marketingCloudSdk);
    }
}
