/*
 * Provides the argument-free navigation action from this screen to the terms destination.
 */
package gr.garrorel.lotteries.presentation.details.finished

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import gr.garrorel.lotteries.R

public class FinishedLotteryNotWinnerDetailsFragmentDirections private constructor() {
  public companion object {
    public fun toTerms(): NavDirections = ActionOnlyNavDirections(R.id.toTerms)
  }
}
