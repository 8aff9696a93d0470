/*
 * Gates work behind Android runtime permissions. `executeActionWithPermission` runs an action at
 * once if every permission it asks for is already granted. Otherwise it queues the action and has
 * the subclass start a platform request. The host must forward the platform result to
 * `onRequestPermissionsResult`. That method takes the first queued action with the same request
 * code, removes it, checks the permissions again and ends in one of the three callbacks.
 * Subclasses supply the request call, the rationale check and the context; a null context counts
 * as not granted.
 */
package gr.garrorel.shellsmart.common.utils.permissions;

import android.content.Context;
import android.content.pm.PackageManager;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;

import gr.garrorel.shellsmart.common.utils.AndroidUtils;

import java.util.ArrayList;
import java.util.List;

public abstract class PermissionDelegate {

    /**
     * Work that needs permissions. Each action that gets a result ends in exactly one of the last
     * three callbacks. An action whose request never returns a result gets none.
     */
    public interface PermissionAction {
        String[] getRequestedPermissions();
        int getPermissionRequestCode();
        void onPermissionGranted();
        void onPermissionRejected();
        void onPermissionNeverAskAgainChecked();
    }

    /**
     * Actions waiting for a permission result. One is added per request sent and removed when a
     * result with its code arrives. Several may share a code, and the earlier one is resolved
     * first.
     */
    @NonNull
    private final List<PermissionAction> permissionActions = new ArrayList<>();

    protected abstract void requestPermissions(String[] requestedPermissions, int requestCode);
    protected abstract boolean shouldShowRequestPermissionRationale(String requestedPermission);
    @Nullable protected abstract Context getContext();

    /**
     * On the granted path the callback runs synchronously and nothing is queued.
     */
    public void executeActionWithPermission(@NonNull PermissionAction action) {
        if (isPermissionGrantedForAction(action)) {
            action.onPermissionGranted();
        } else {
            permissionActions.add(action);
            requestPermissions(action.getRequestedPermissions(), action.getPermissionRequestCode());
        }
    }

    /**
     * Checks each permission with `checkSelfPermission` and stops at the first one not granted. An
     * empty permission array returns true.
     */
    public boolean isPermissionGrantedForAction(PermissionAction action) {
        if (getContext() == null) {
            return false;
        }
        for (int i = 0; i < action.getRequestedPermissions().length; i++) {
            if (ContextCompat.checkSelfPermission(getContext(), action.getRequestedPermissions()[i]) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    /**
     * A request code that matches no queued action is ignored. Later actions with the same code
     * stay queued.
     */
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        PermissionAction permissionAction = null;
        for (PermissionAction action : permissionActions) {
            if (requestCode == action.getPermissionRequestCode()) {
                permissionAction = action;
                break;
            }
        }

        if (permissionAction != null) {
            // The action is removed before any callback runs, so a callback that asks again queues
            // a fresh entry.
            permissionActions.remove(permissionAction);
            // check if all permissions granted
            if (isPermissionGrantedForAction(permissionAction)) {
                // Permission Granted
                permissionAction.onPermissionGranted();
            } else {
                // Success is decided by `checkSelfPermission` above, not by `grantResults`. Before
                // Marshmallow every failure counts as a plain rejection.
                if (AndroidUtils.isMarshmallow()) {
                    // Set when any denied permission has no rationale to show. For example,
                    // results [DENIED, GRANTED] with no rationale for the first give true. This
                    // assumes `grantResults` is at least as long as `permissions`.
                    boolean neverAskAgain = false;
                    for (int i = 0; i < permissions.length; i++) {
                        String allowedPermission = permissions[i];
                        // Check each denied permission rationale
                        if (grantResults[i] != PackageManager.PERMISSION_GRANTED
                                && !shouldShowRequestPermissionRationale(allowedPermission)) {
                            neverAskAgain = true;
                        }
                    }
                    if (neverAskAgain) {
                        permissionAction.onPermissionNeverAskAgainChecked();
                    } else {
                        // RATIONALE should be explained to the user, but it's moved to the onPermissionRejected() case
                        permissionAction.onPermissionRejected();
                    }
                } else {
                    permissionAction.onPermissionRejected();
                }
            }
        }
    }
}
