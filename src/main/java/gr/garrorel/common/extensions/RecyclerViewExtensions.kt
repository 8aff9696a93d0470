package gr.garrorel.common.extensions

import androidx.recyclerview.widget.RecyclerView
import kotlin.coroutines.resume
import kotlinx.coroutines.suspendCancellableCoroutine

/**
 * Suspends until the list stops scrolling. A smooth scroll that was just requested only starts on
 * the next animation frame, so that frame is awaited first.
 */
suspend fun RecyclerView.awaitScrollEnd() {
    awaitAnimationFrame()
    if (scrollState == RecyclerView.SCROLL_STATE_IDLE) return
    suspendCancellableCoroutine<Unit> { continuation ->
        val listener = object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    recyclerView.removeOnScrollListener(this)
                    continuation.resume(Unit)
                }
            }
        }
        continuation.invokeOnCancellation { removeOnScrollListener(listener) }
        addOnScrollListener(listener)
    }
}
