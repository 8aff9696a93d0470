/*
 * Builds the NavDirections for the actions that leave the payment confirmation screen. The two
 * actions that carry an argument use private data classes that write it into a Bundle. The other
 * three carry only an action id through ActionOnlyNavDirections.
 */
package gr.garrorel.payment.presentation.confirmation

import android.os.Bundle
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import gr.garrorel.payment.R

/**
 * The private constructor leaves the companion factories as the only entry point.
 */
class PaymentConfirmationFragmentDirections private constructor() {
  private data class ToPaymentResult(
    public val isSuccess: Boolean = false,
  ) : NavDirections {
    override fun getActionId(): Int = R.id.toPaymentResult

    override fun getArguments(): Bundle {
      val result = Bundle()
      // The key must match the argument name the result destination reads; isSuccess is false
      // unless the caller passes true.
      result.putBoolean("isSuccess", this.isSuccess)
      return result
    }
  }

  private data class ToPaymentWebview(
    public val transactionUrl: String = "false",
  ) : NavDirections {
    override fun getActionId(): Int = R.id.toPaymentWebview

    override fun getArguments(): Bundle {
      val result = Bundle()
      // The default "false" is a string, not a boolean, and PaymentWebViewFragmentArgs falls back
      // to the same string when the key is absent.
      result.putString("transactionUrl", this.transactionUrl)
      return result
    }
  }

  companion object {
    public fun toPaymentResult(isSuccess: Boolean = false): NavDirections =
        ToPaymentResult(isSuccess)

    public fun toLoyaltyPayment(): NavDirections = ActionOnlyNavDirections(R.id.toLoyaltyPayment)

    public fun toPaymentWebview(transactionUrl: String = "false"): NavDirections =
        ToPaymentWebview(transactionUrl)

    public fun toPaymentCardSelection(): NavDirections =
        ActionOnlyNavDirections(R.id.toPaymentCardSelection)

    public fun toPaymentCardConnection(): NavDirections =
        ActionOnlyNavDirections(R.id.toPaymentCardConnection)
  }
}
