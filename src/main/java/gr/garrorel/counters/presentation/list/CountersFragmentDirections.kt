/*
 * Builds the NavDirections used by CountersFragment, each pairing an R.id action with an argument
 * Bundle. The private constructor leaves the companion factories as the only entry point, and the
 * data classes stay hidden behind the NavDirections type. toWelcome carries no arguments.
 */
package gr.garrorel.counters.presentation.list

import android.os.Bundle
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import gr.garrorel.coupons.R

class CountersFragmentDirections private constructor() {
  private data class ToDynamicTerms(val termsKey: String) : NavDirections {
    override fun getActionId(): Int = R.id.toDynamicTerms

    override fun getArguments(): Bundle {
        val result = Bundle()
        // The "termsKey" bundle key must match the argument name the destination reads.
        result.putString("termsKey", this.termsKey)
        return result
      }
  }

  private data class ToDetails(val counterId: Int) : NavDirections {
    override fun getActionId(): Int = R.id.toDetails

    override fun getArguments(): Bundle {
        val result = Bundle()
        // The "counterId" key must match the details destination's argument name.
        result.putInt("counterId", this.counterId)
        return result
      }
  }

  companion object {
    fun toWelcome(): NavDirections = ActionOnlyNavDirections(R.id.toWelcome)

    fun toDynamicTerms(termsKey: String): NavDirections = ToDynamicTerms(termsKey)

    fun toDetails(counterId: Int): NavDirections = ToDetails(counterId)
  }
}
