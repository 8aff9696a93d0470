/*
 * Builds the navigation actions out of the shipping details screen: one to card generation with no
 * arguments, and one to dynamic terms that puts termsKey into its Bundle.
 */
package gr.garrorel.payment_card_connection.presentation.shipping

import android.os.Bundle

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections

import gr.garrorel.payment_card_connection.R

class ShippingDetailsFragmentDirections private constructor() {
  /**
   * Private, so callers get it only through toDynamicTerms, typed as plain NavDirections.
   */
  private data class ToDynamicTerms(
    val termsKey: String
  ) : NavDirections {
    override fun getActionId(): Int = R.id.toDynamicTerms

    override fun getArguments(): Bundle {
        val result = Bundle()
        result.putString("termsKey", this.termsKey)
        return result
      }
  }

  companion object {
    fun toCardGeneration(): NavDirections = ActionOnlyNavDirections(R.id.toCardGeneration)

    fun toDynamicTerms(termsKey: String): NavDirections = ToDynamicTerms(termsKey)
  }
}
