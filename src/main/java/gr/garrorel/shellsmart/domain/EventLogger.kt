/*
 * Declares event logging where the category and action are Android string resource ids, and an
 * optional parameter is a resource id or plain text.
 */
package gr.garrorel.shellsmart.domain

import androidx.annotation.StringRes

interface EventLogger {
    fun logEvent(@StringRes categoryResource: Int, @StringRes actionResource: Int)
    fun logEvent(@StringRes categoryResource: Int, @StringRes actionResource: Int, @StringRes parameterResource: Int)
    fun logEvent(@StringRes categoryResource: Int, @StringRes actionResource: Int, parameter: String)
}
