/*
 * Builds argument-less NavDirections for the three welcome-screen actions from R.id action ids.
 * The private constructor leaves only the companion factories.
 */
package gr.garrorel.card_connection.presentation

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import gr.garrorel.card_connection.R

class WelcomeFragmentDirections private constructor() {
  companion object {
    fun toBindCard(): NavDirections = ActionOnlyNavDirections(R.id.toBindCard)

    fun toCreateCard(): NavDirections = ActionOnlyNavDirections(R.id.toCreateCard)

    fun toHome(): NavDirections = ActionOnlyNavDirections(R.id.toHome)
  }
}
