/*
 * Context helpers that check for telephony hardware, read the screen size in pixels, and load a
 * raw resource as text.
 */
package gr.garrorel.common.extensions

import android.content.Context
import android.content.pm.PackageManager
import androidx.annotation.RawRes
import java.io.BufferedReader
import java.io.InputStreamReader
import timber.log.Timber

fun Context?.hasTelephony(): Boolean {
  // A null Context reports no telephony instead of throwing.
  return if (this == null) {
    false
  } else {
    packageManager.hasSystemFeature(PackageManager.FEATURE_TELEPHONY) ||
      packageManager.hasSystemFeature(PackageManager.FEATURE_TELEPHONY_CDMA) ||
      packageManager.hasSystemFeature(PackageManager.FEATURE_TELEPHONY_GSM)
  }
}

fun Context.screenHeight(): Int = resources.displayMetrics.heightPixels

fun Context.screenWidth(): Int = resources.displayMetrics.widthPixels

@Suppress("TooGenericExceptionCaught")
fun Context.readRawFile(@RawRes rawFileId: Int): String =
  try {
    BufferedReader(InputStreamReader(resources.openRawResource(rawFileId))).use { bufferedReader ->
      val stringBuilder = StringBuilder()
      var line = bufferedReader.readLine()
      while (line != null) {
        // Every line gets a trailing newline, including the last, so a resource "a\nb" with no
        // final break reads back as "a\nb\n".
        stringBuilder.append(line).append("\n")
        line = bufferedReader.readLine()
      }
      stringBuilder.toString()
    }
  } catch (exception: Exception) {
    Timber.d(exception)
    ""
  }
