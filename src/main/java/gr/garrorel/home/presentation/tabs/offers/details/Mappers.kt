/*
 * Turns a possibly null Profile into toolbar text, using empty strings when the profile, its name
 * or its points are missing.
 */
package gr.garrorel.home.presentation.tabs.offers.details

import gr.garrorel.core.domain.entities.Profile

internal fun Profile?.toProfileToolbar(): ProfileToolbar {
    val fullName = this?.personalDetails?.fullName ?: ""
    val totalPoints = this?.totalPoints?.toString() ?: ""
    return ProfileToolbar(fullName = fullName, totalPoints = totalPoints)
}
