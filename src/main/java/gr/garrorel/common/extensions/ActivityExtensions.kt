/*
 * Activity helpers that hide the soft keyboard, start a phone call, or open a location in the
 * Google Maps app, with top-level wrappers that give Java callers the same actions under distinct
 * names.
 */
package gr.garrorel.common.extensions

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.view.inputmethod.InputMethodManager

fun Activity.hideKeyboard() {
  // The nullable cast means a missing service makes hiding do nothing.
  val imm = getSystemService(Activity.INPUT_METHOD_SERVICE) as InputMethodManager?
  imm?.hideSoftInputFromWindow(window.decorView.rootView.windowToken, 0)
}

fun Activity.makeCall(phoneNumber: String) {
  val callIntent = Intent(Intent.ACTION_CALL)
  callIntent.data = Uri.parse("tel:$phoneNumber")
  // ACTION_CALL dials at once, so the app needs the CALL_PHONE permission or startActivity throws.
  startActivity(callIntent)
}

fun Activity.openGoogleMaps(parseableLocation: String) {
  val intent = Intent(Intent.ACTION_VIEW, Uri.parse(parseableLocation))
  // Pinning the package makes startActivity throw when Google Maps is not installed.
  intent.setPackage("com.google.android.apps.maps")
  startActivity(intent)
}

/**
 * The extension also compiles to a static makeCall(Activity, String), so a distinct JVM name is
 * needed to avoid a signature clash.
 */
@JvmName("makeCallFrom")
fun makeCall(activity: Activity, phoneNumber: String) = activity.makeCall(phoneNumber)

@JvmName("openGoogleMapsFrom")
fun openGoogleMaps(activity: Activity, parseableLocation: String) =
  activity.openGoogleMaps(parseableLocation)
