/*
 * A private suspending CoroutineScope extension with an empty body that does nothing when called.
 */
package gr.garrorel.home.presentation

import kotlinx.coroutines.CoroutineScope

private suspend fun CoroutineScope.runUpdateLoggedInViews() {
}
