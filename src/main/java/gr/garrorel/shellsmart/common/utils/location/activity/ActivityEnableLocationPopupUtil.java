/*
 * Lets the shared EnableLocationPopupUtil logic launch a ResolvableApiException resolution through
 * an Activity. The Activity is held only weakly, so this helper does not keep it alive. init must
 * first be called with a non-null Activity. Until then, or once the Activity is collected, the
 * resolution launch does nothing and getContext returns null.
 */
package gr.garrorel.shellsmart.common.utils.location.activity;

import android.app.Activity;
import android.content.Context;
import android.content.IntentSender;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.google.android.gms.common.api.ResolvableApiException;

import gr.garrorel.shellsmart.common.utils.location.EnableLocationPopupUtil;

import java.lang.ref.WeakReference;

public class ActivityEnableLocationPopupUtil extends EnableLocationPopupUtil {

    @Nullable
    private WeakReference<Activity> activityWeakReference;


    public ActivityEnableLocationPopupUtil(@NonNull IEnableLocationPopup callback) {
        super(callback);
    }

    /**
     * A null Activity is ignored, which leaves any earlier reference in place.
     */
    public void init(@Nullable Activity activity) {
        if (activity == null) {
            return;
        }

        activityWeakReference = new WeakReference<>(activity);
    }

    @Override
    protected void startResolutionForResult(ResolvableApiException resolvableApiException) throws IntentSender.SendIntentException {
        if (activityWeakReference == null || activityWeakReference.isEnqueued()) {
            return;
        } Activity activity = activityWeakReference.get();
        if (activity == null) {
            return;
        }
        // The outcome comes back to the Activity's onActivityResult with request code 4593, the
        // same code the Fragment variant uses.
        resolvableApiException.startResolutionForResult(activity, 4593);
    }

    @Nullable
    @Override
    protected Context getContext() {
        if (activityWeakReference == null || activityWeakReference.isEnqueued()) {
            return null;
        } return activityWeakReference.get();
    }
}
