/*
 * Turn a nullable Boolean into a plain one with a chosen default for null.
 */
package gr.garrorel.common.extensions

fun Boolean?.orFalse(): Boolean = this ?: false
fun Boolean?.orTrue(): Boolean = this ?: true
