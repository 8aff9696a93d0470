/*
 * Connects `PermissionDelegate` to a support Fragment held through a weak reference. Each hook
 * fetches the Fragment and does nothing if it is unset or gone. In that case a request is skipped,
 * the rationale check returns false and the context is null. Because the Fragment makes the
 * request, the platform sends the result to the Fragment, which must forward it to
 * `onRequestPermissionsResult`.
 */
package gr.garrorel.shellsmart.common.utils.permissions.fragment;

import android.content.Context;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;

import gr.garrorel.shellsmart.common.utils.permissions.PermissionDelegate;

import java.lang.ref.WeakReference;

public class FragmentPermissionDelegate extends PermissionDelegate {

    /**
     * Weak so the delegate does not keep a destroyed Fragment alive. It is null until `init` gets
     * a non-null Fragment.
     */
    @Nullable
    private WeakReference<Fragment> fragmentWeakReference;

    /**
     * A null argument leaves any earlier reference in place. A later non-null call replaces it.
     */
    public void init(@Nullable Fragment fragment) {
        if (fragment == null) {
            return;
        }
        fragmentWeakReference = new WeakReference<>(fragment);
    }

    @Override
    protected void requestPermissions(String[] requestedPermissions, int requestCode) {
        // When the request is skipped, the queued action in the base class gets no callback.
        if (fragmentWeakReference == null || fragmentWeakReference.isEnqueued()) {
            return;
        }
        Fragment fragment = fragmentWeakReference.get();
        if (fragment == null) {
            return;
        }
        fragment.requestPermissions(requestedPermissions, requestCode);
    }

    @Override
    protected boolean shouldShowRequestPermissionRationale(String requestedPermission) {
        // Returning false here makes a denied permission count as "never ask again" in the base
        // class.
        if (fragmentWeakReference == null || fragmentWeakReference.isEnqueued()) {
            return false;
        }
        Fragment fragment = fragmentWeakReference.get();
        if (fragment == null) {
            return false;
        }
        return fragment.shouldShowRequestPermissionRationale(requestedPermission);
    }

    @Nullable
    @Override
    protected Context getContext() {
        if (fragmentWeakReference == null || fragmentWeakReference.isEnqueued()) {
            return null;
        }
        // A Fragment that is alive but not attached can still return a null context. The base
        // class then reports permissions as not granted.
        Fragment fragment = fragmentWeakReference.get();
        if (fragment == null) {
            return null;
        }
        return fragment.getContext();
    }
}
