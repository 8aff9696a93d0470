/*
 * Builds the navigation actions that leave the coupons list. toWelcome carries no arguments.
 * toDetails wraps the coupon code in a ToDetails, which hands it to the destination as a Bundle
 * entry.
 */
package gr.garrorel.coupons.presentation.list

import android.os.Bundle
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import gr.garrorel.shellsmart.coupons.R

/**
 * The private constructor leaves the companion functions as the only way to get directions.
 */
class CouponsFragmentDirections private constructor() {
  private data class ToDetails(
    val couponCode: String
  ) : NavDirections {
    override fun getActionId(): Int = R.id.toDetails

    override fun getArguments(): Bundle {
      val result = Bundle()
      // The key is the argument name under which the destination receives the coupon code.
      result.putString("couponCode", this.couponCode)
      return result
    }
  }

  companion object {
    fun toWelcome(): NavDirections = ActionOnlyNavDirections(R.id.toWelcome)

    fun toDetails(couponCode: String): NavDirections = ToDetails(couponCode)
  }
}
