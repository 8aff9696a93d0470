/*
 * Requests POST_NOTIFICATIONS only on Android 13 and later, where it is a runtime permission. The
 * caller registers the launcher and so receives the result.
 */
package gr.garrorel.home.presentation

import android.Manifest
import android.app.Activity
import android.content.pm.PackageManager
import android.os.Build
import androidx.activity.result.ActivityResultLauncher
import androidx.core.content.ContextCompat

class NotificationsPermissionHelper(
    private val activity: Activity,
    private val notificationsPermissionLauncher: ActivityResultLauncher<String>
) {

    fun check() {
        // Skips the request when the permission is already granted or when a rationale is due.
        if (!hasNotificationsPermission() && !shouldShowRationale()) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                notificationsPermissionLauncher.launch(Manifest.permission.POST_NOTIFICATIONS)
            }
        }
    }

    private fun hasNotificationsPermission(): Boolean {
        // Below API 33 this counts as granted, so check never launches there.
        return Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU ||
                ContextCompat.checkSelfPermission(activity, Manifest.permission.POST_NOTIFICATIONS) == PackageManager.PERMISSION_GRANTED
    }

    private fun shouldShowRationale(): Boolean {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU &&
                activity.shouldShowRequestPermissionRationale(Manifest.permission.POST_NOTIFICATIONS)
    }
}
