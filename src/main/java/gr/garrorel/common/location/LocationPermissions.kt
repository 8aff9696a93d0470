package gr.garrorel.common.location

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import androidx.core.app.ActivityCompat
import com.google.android.gms.common.api.ResolvableApiException
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationServices
import com.google.android.gms.location.LocationSettingsRequest
import kotlin.coroutines.resume
import kotlinx.coroutines.suspendCancellableCoroutine

/**
 * Abstract class to handle necessary location permission verification.
 */
abstract class LocationPermissions {

    /**
     * Both fine and coarse permissions must be granted; a null context yields false.
     */
    fun locationPermissionIsGranted(context: Context?) = context != null
            && ActivityCompat.checkSelfPermission(
        context,
        Manifest.permission.ACCESS_FINE_LOCATION
    ) == PackageManager.PERMISSION_GRANTED
            && ActivityCompat.checkSelfPermission(
        context,
        Manifest.permission.ACCESS_COARSE_LOCATION
    ) == PackageManager.PERMISSION_GRANTED

    /**
     * A new request is built on every access.
     */
    protected val locationRequest: LocationRequest
        get() = LocationRequest.create().apply {
            interval = UPDATE_INTERVAL_IN_MILLISECONDS
            fastestInterval = FAST_INTERVAL_CEILING_IN_MILLISECONDS
            priority = LocationRequest.PRIORITY_HIGH_ACCURACY
        }

    protected val locationSettingsBuilder: LocationSettingsRequest
        get() = LocationSettingsRequest.Builder()
            .addLocationRequest(locationRequest)
            .build()

    /**
     * Returns true only when current settings already satisfy the request. Every failure,
     * resolvable or not, returns false, and no dialog is shown here. The task completes once, with
     * success or failure, so the continuation is resumed once.
     */
    protected suspend fun showEnableLocationPopup(context: Context): Boolean =
        suspendCancellableCoroutine { continuation ->
            val settingsClient = LocationServices.getSettingsClient(context)
            val task = settingsClient.checkLocationSettings(locationSettingsBuilder)

            task.addOnSuccessListener {
                // All location settings are satisfied.
                // The client can initialize location
                // requests here.
                continuation.resume(true)
            }

            task.addOnFailureListener { exception ->
                if (exception is ResolvableApiException) {
                    // Location settings are not satisfied, but this can be fixed
                    // by showing the user a dialog.
                    continuation.resume(false)
                } else {
                    // Location settings are not satisfied. However, we have no way
                    // to fix the settings so we won't show the dialog.
                    continuation.resume(false)
                }
            }
        }

    companion object {
        /**
         * 60000 * 1000 gives an update interval of 60,000,000 ms.
         */
        private const val UPDATE_INTERVAL_IN_SECONDS = 60000
        private const val MILLISECONDS_PER_SECOND = 1000
        private const val UPDATE_INTERVAL_IN_MILLISECONDS =
            MILLISECONDS_PER_SECOND.toLong() * UPDATE_INTERVAL_IN_SECONDS

        // A fast frequency ceiling
        private const val FAST_CEILING_IN_SECONDS = 1000
        /**
         * The product is computed as Int and then widened: 1000 * 1000 = 1,000,000 ms fits in Int.
         */
        private const val FAST_INTERVAL_CEILING_IN_MILLISECONDS: Long =
            (MILLISECONDS_PER_SECOND * FAST_CEILING_IN_SECONDS).toLong()
    }

}
