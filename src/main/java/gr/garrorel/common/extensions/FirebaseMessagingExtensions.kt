package gr.garrorel.common.extensions

import com.google.firebase.messaging.FirebaseMessaging
import kotlin.coroutines.resume
import kotlinx.coroutines.suspendCancellableCoroutine

/**
 * Resumes with the fetched token; a cancelled task cancels the waiting coroutine.
 */
suspend fun FirebaseMessaging.getTokenAsync(): String = suspendCancellableCoroutine { continuation ->
  token
    .addOnSuccessListener { token -> continuation.resume(token) }
    .addOnCanceledListener { continuation.cancel() }
}
