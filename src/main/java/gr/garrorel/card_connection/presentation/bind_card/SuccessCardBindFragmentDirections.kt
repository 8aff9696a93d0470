/*
 * Supplies the argument-free toHome navigation action that navigateToHome passes to navigateSafe.
 */
package gr.garrorel.card_connection.presentation.bind_card

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import gr.garrorel.card_connection.R

class SuccessCardBindFragmentDirections private constructor() {
    companion object {
        fun toHome(): NavDirections {
            return ActionOnlyNavDirections(R.id.toHome)
        }
    }
}
