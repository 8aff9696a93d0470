/*
 * Base64-encodes bytes as a single line, because NO_WRAP suppresses line breaks.
 */
package gr.garrorel.common.extensions

import android.util.Base64

fun ByteArray.encodeToBase64(): String {
  return Base64.encodeToString(this, Base64.NO_WRAP)
}
