/*
 * Supplies navigation directions for the selection screen; toWelcome wraps the toWelcome action id
 * with no arguments.
 */
package gr.garrorel.country_selection.presentation

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections

import gr.garrorel.country_selection.R

class SelectCountryFragmentDirections private constructor() {
    companion object {

        fun toWelcome(): NavDirections = ActionOnlyNavDirections(R.id.toWelcome)
    }
}
