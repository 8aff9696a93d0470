/*
 * Factory methods for the navigation actions leaving the splash screen, each wrapping just an
 * action ID with no arguments; the private constructor prevents instances.
 */
package gr.garrorel.shellsmart.presentation

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import gr.garrorel.shellsmart.R

class SplashFragmentDirections private constructor() {
  companion object {
    fun toSelectCountry(): NavDirections = ActionOnlyNavDirections(R.id.toSelectCountry)

    fun toHome(): NavDirections = ActionOnlyNavDirections(R.id.toHome)

    fun toWelcome(): NavDirections = ActionOnlyNavDirections(R.id.toWelcome)
  }
}
