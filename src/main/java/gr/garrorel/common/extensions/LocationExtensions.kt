/*
 * Turns the fused location client's Task and callback APIs into coroutines: a one-shot suspend
 * call for the last known location, and a cold Flow of updates. The missing-permission lint is
 * suppressed, so callers must hold a location permission before using either one.
 */
package gr.garrorel.common.extensions

import android.annotation.SuppressLint
import android.location.Location
import android.os.Looper
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationCallback
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationResult
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.suspendCancellableCoroutine

/**
 * The last known location, or null when the device has none.
 */
@SuppressLint("MissingPermission")
suspend fun FusedLocationProviderClient.awaitLastKnownLocation(): Location? =
    suspendCancellableCoroutine { continuation ->
        lastLocation
            .addOnSuccessListener { location -> continuation.resume(location) }
            .addOnFailureListener { exception -> continuation.resumeWithException(exception) }
            .addOnCanceledListener { continuation.cancel() }
    }

/**
 * Location updates for [locationRequest]; the updates stop when collection ends.
 */
@SuppressLint("MissingPermission")
fun FusedLocationProviderClient.observeLocationUpdates(locationRequest: LocationRequest): Flow<Location> =
    callbackFlow {
        val callback = object : LocationCallback() {
            override fun onLocationResult(result: LocationResult) {
                // One result can carry several locations; each is offered without suspending, and
                // a location the channel's buffer cannot take is dropped.
                result.locations.forEach { trySend(it) }
            }
        }
        requestLocationUpdates(locationRequest, callback, Looper.getMainLooper())
            .addOnFailureListener { exception -> close(exception) }
        // Keeps the flow open until the collector cancels, then unregisters this same callback so
        // the updates stop.
        awaitClose { removeLocationUpdates(callback) }
    }
