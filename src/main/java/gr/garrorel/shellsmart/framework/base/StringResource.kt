/*
 * Pairs a string resource id with a required remote lookup key.
 */
package gr.garrorel.shellsmart.framework.base

import androidx.annotation.StringRes

data class StringResource(
    @StringRes
    val stringRes: Int,
    val remoteKey: String
)
