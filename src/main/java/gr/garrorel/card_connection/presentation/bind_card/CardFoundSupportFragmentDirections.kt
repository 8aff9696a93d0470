/*
 * Provides this screen's single navigation action, an argument-less direction to personal details,
 * through a companion factory.
 */
package gr.garrorel.card_connection.presentation.bind_card

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import gr.garrorel.card_connection.R

class CardFoundSupportFragmentDirections private constructor() {
  public companion object {
    public fun toPersonalDetails(): NavDirections = ActionOnlyNavDirections(R.id.toPersonalDetails)
  }
}
