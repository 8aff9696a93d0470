/*
 * Connects `PermissionDelegate` to an Activity held through a weak reference. Each hook fetches
 * the Activity and does nothing if it is unset or gone. In that case a request is skipped, the
 * rationale check returns false and the context is null. Call `init` before any request, and
 * forward the Activity's permission results to `onRequestPermissionsResult`.
 */
package gr.garrorel.shellsmart.common.utils.permissions.activity;

import android.app.Activity;
import android.content.Context;
import android.support.annotation.Nullable;
import android.support.v4.app.ActivityCompat;

import gr.garrorel.shellsmart.common.utils.permissions.PermissionDelegate;

import java.lang.ref.WeakReference;

public class ActivityPermissionDelegate extends PermissionDelegate {

    /**
     * Weak so the delegate does not keep a finished Activity alive. It is null until `init` gets a
     * non-null Activity.
     */
    @Nullable
    private WeakReference<Activity> activityWeakReference;

    /**
     * A null argument leaves any earlier reference in place. A later non-null call replaces it.
     */
    public void init(@Nullable Activity activity) {
        if (activity == null) {
            return;
        }
        activityWeakReference = new WeakReference<>(activity);
    }

    @Override
    protected void requestPermissions(String[] requestedPermissions, int requestCode) {
        // When the request is skipped, the action stays queued in the base class and no callback
        // fires.
        if (activityWeakReference == null || activityWeakReference.isEnqueued()) {
            return;
        }
        Activity activity = activityWeakReference.get();
        if (activity == null) {
            return;
        }
        ActivityCompat.requestPermissions(activity, requestedPermissions, requestCode);
    }

    @Override
    protected boolean shouldShowRequestPermissionRationale(String requestedPermission) {
        // Returning false here makes a denied permission count as "never ask again" in the base
        // class.
        if (activityWeakReference == null || activityWeakReference.isEnqueued()) {
            return false;
        }
        Activity activity = activityWeakReference.get();
        if (activity == null) {
            return false;
        }
        return ActivityCompat.shouldShowRequestPermissionRationale(activity, requestedPermission);
    }

    @Nullable
    @Override
    protected Context getContext() {
        if (activityWeakReference == null || activityWeakReference.isEnqueued()) {
            return null;
        }
        return activityWeakReference.get();
    }
}
