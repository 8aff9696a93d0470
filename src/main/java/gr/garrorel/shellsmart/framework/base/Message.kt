/*
 * Text for a snackbar or dialog: a string resource with an optional remote key, or literal text.
 */
package gr.garrorel.shellsmart.framework.base

import androidx.annotation.StringRes

sealed class Message {

	data class Local(@StringRes val resource: Int, val remoteKey: String? = null) : Message()

	data class Remote(val message: String) : Message()
}
