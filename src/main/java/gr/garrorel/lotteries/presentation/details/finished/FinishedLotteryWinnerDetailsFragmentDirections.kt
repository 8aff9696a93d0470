/*
 * Lists the navigation actions from this screen. toTerms navigates through R.id.toTerms and
 * carries no arguments.
 */
package gr.garrorel.lotteries.presentation.details.finished

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import gr.garrorel.lotteries.R

class FinishedLotteryWinnerDetailsFragmentDirections private constructor() {
  companion object {
    fun toTerms(): NavDirections = ActionOnlyNavDirections(R.id.toTerms)
  }
}
