package gr.garrorel.common.extensions

import com.google.firebase.messaging.FirebaseMessaging
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.suspendCancellableCoroutine

/**
 * Resumes with the fetched token; a failed task throws its exception and a cancelled task
 * cancels the waiting coroutine.
 */
suspend fun FirebaseMessaging.getTokenAsync(): String = suspendCancellableCoroutine { continuation ->
  token
    .addOnSuccessListener { token -> continuation.resume(token) }
    .addOnFailureListener { exception -> continuation.resumeWithException(exception) }
    .addOnCanceledListener { continuation.cancel() }
}
