/*
 * Supplies the device's location as a Flow of domain Location values from a
 * FusedLocationProviderClient. The public observeLocationUpdates builds a high-accuracy request
 * and suspends until the system location settings have been checked against it. Only then does it
 * return the update flow. Each collection of that flow first emits the last known fix, when one
 * exists, ahead of live updates, and every fix is mapped to the domain type.
 */
package gr.garrorel.home.data.local

import android.annotation.SuppressLint
import android.content.Context
import androidx.annotation.RestrictTo
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationServices
import com.google.android.gms.location.LocationSettingsRequest
import gr.garrorel.common.extensions.awaitLastKnownLocation
import gr.garrorel.common.extensions.observeLocationUpdates
import gr.garrorel.home.data.toLocation
import gr.garrorel.home.domain.entities.Location
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlin.coroutines.suspendCoroutine
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onStart

@SuppressLint("MissingPermission")
class UserLocationDataSource(
    private val applicationContext: Context,
    @RestrictTo(RestrictTo.Scope.TESTS) internal val fusedLocationProviderClient: FusedLocationProviderClient
) {

    @Throws(SecurityException::class)
    suspend fun observeLocationUpdates(): Flow<Location> {
        val locationRequest = getLocationRequest()
        // If the settings check fails, its exception is rethrown here, so the caller gets no flow
        // at all.
        checkLocationSettings(locationRequest)
        return observeLocationUpdates(locationRequest)
    }

    private suspend fun observeLocationUpdates(locationRequest: LocationRequest): Flow<Location> = fusedLocationProviderClient
        .observeLocationUpdates(locationRequest).onStart {
            val lastKnownLocation: android.location.Location? =
                fusedLocationProviderClient.awaitLastKnownLocation()
            if (lastKnownLocation != null) {
                emit(lastKnownLocation)
            }
        }
        .map { it.toLocation() }

    /**
     * Asks for updates about every 60,000 ms but accepts them as often as every 1,000 ms, at high
     * accuracy.
     */
    private fun getLocationRequest() = LocationRequest.create().apply {
        interval = UPDATE_INTERVAL_IN_MILLISECONDS
        fastestInterval = FAST_INTERVAL_CEILING_IN_MILLISECONDS
        priority = LocationRequest.PRIORITY_HIGH_ACCURACY
    }

    @SuppressLint("MissingPermission")
    private suspend fun checkLocationSettings(locationRequest: LocationRequest) = suspendCoroutine<Unit> { continuation ->
        val builder = LocationSettingsRequest.Builder().addLocationRequest(locationRequest)
        val client = LocationServices.getSettingsClient(applicationContext)
        val locationSettingsResponseTask = client.checkLocationSettings(builder.build())
        locationSettingsResponseTask
            .addOnSuccessListener { continuation.resume(Unit) }
            .addOnFailureListener { exception -> continuation.resumeWithException(exception) }
    }

    companion object {
        /**
         * The product is computed as a Long: 1000 * 60 = 60,000 ms.
         */
        private const val UPDATE_INTERVAL_IN_SECONDS: Int = 60
        private const val MILLISECONDS_PER_SECOND: Int = 1000
        private const val UPDATE_INTERVAL_IN_MILLISECONDS: Long =
            MILLISECONDS_PER_SECOND.toLong() * UPDATE_INTERVAL_IN_SECONDS
        /**
         * 1000 * 1 = 1,000 ms, used as the fastest interval.
         */
        private const val FAST_CEILING_IN_SECONDS: Int = 1
        private const val FAST_INTERVAL_CEILING_IN_MILLISECONDS: Long =
            MILLISECONDS_PER_SECOND.toLong() * FAST_CEILING_IN_SECONDS
    }
}
