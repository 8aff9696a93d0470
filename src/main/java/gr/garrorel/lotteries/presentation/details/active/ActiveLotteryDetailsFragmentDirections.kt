/*
 * Supplies the navigation action to the terms destination, which carries no arguments; the private
 * constructor leaves the companion as the only way to reach it.
 */
package gr.garrorel.lotteries.presentation.details.active

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections

import gr.garrorel.lotteries.R

class ActiveLotteryDetailsFragmentDirections private constructor() {
    companion object {
        fun toTerms(): NavDirections = ActionOnlyNavDirections(R.id.toTerms)
    }
}
