/*
 * Builds argument-free navigation directions for the account screen's edit-profile and welcome
 * actions from their action ids.
 */
package gr.garrorel.account.presentation

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import gr.garrorel.account.R

class AccountFragmentDirections private constructor() {
    companion object {
        fun toEditProfile(): NavDirections = ActionOnlyNavDirections(R.id.toEditProfile)

        fun toWelcome(): NavDirections = ActionOnlyNavDirections(R.id.toWelcome)
    }
}
