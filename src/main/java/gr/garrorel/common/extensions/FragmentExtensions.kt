package gr.garrorel.common.extensions

import androidx.fragment.app.Fragment
import androidx.navigation.NavDirections
import androidx.navigation.fragment.findNavController

/**
 * Navigates only when the current destination has the action, so a late or repeated event does
 * not crash on an action that belongs to another destination.
 */
fun Fragment.navigateSafe(directions: NavDirections) {
    val navController = findNavController()
    val currentDestination = navController.currentDestination ?: return
    if (currentDestination.getAction(directions.actionId) != null) {
        navController.navigate(directions)
    }
}

fun Fragment.hideKeyboard() {
    activity?.hideKeyboard()
}

fun Fragment.makeCall(phoneNumber: String) {
    requireActivity().makeCall(phoneNumber)
}

fun Fragment.openGoogleMaps(parseableLocation: String) {
    requireActivity().openGoogleMaps(parseableLocation)
}
