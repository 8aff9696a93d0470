/*
 * Offers one argument-free navigation action; the private constructor allows no instances.
 */
package gr.garrorel.home.presentation.tabs.stations.destination.route

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import gr.garrorel.home.R

class RouteFragmentDirections private constructor() {
  companion object {
    fun toRouteMap(): NavDirections = ActionOnlyNavDirections(R.id.toRouteMap)
  }
}
