/*
 * Builds typed navigation actions out of the loyalty screen. Each companion factory wraps its
 * argument in a private data class that reports a fixed action id and packs the argument into a
 * fresh Bundle under a fixed key. Callers see only the NavDirections interface.
 */
package gr.garrorel.payment.presentation.loyalty

import android.os.Bundle
import androidx.navigation.NavDirections
import gr.garrorel.payment.R

class LoyaltyFragmentDirections private constructor() {
  private data class ToPaymentWebview(
    public val transactionUrl: String = "false",
  ) : NavDirections {
    override fun getActionId(): Int = R.id.toPaymentWebview

    override fun getArguments(): Bundle {
            val result = Bundle()
            // The receiving destination must read this same "transactionUrl" key.
            result.putString("transactionUrl", this.transactionUrl)
            return result
        }
  }

  private data class ToPaymentResult(
    public val isSuccess: Boolean = false,
  ) : NavDirections {
    override fun getActionId(): Int = R.id.toPaymentResult

    override fun getArguments(): Bundle {
            val result = Bundle()
            // Stored as a boolean under "isSuccess", and false when the caller omits it.
            result.putBoolean("isSuccess", this.isSuccess)
            return result
        }
  }

  companion object {
    /**
     * Omitting the argument sends the default string value.
     */
    public fun toPaymentWebview(transactionUrl: String = "false"): NavDirections =
        ToPaymentWebview(transactionUrl)

    public fun toPaymentResult(isSuccess: Boolean = false): NavDirections =
        ToPaymentResult(isSuccess)
  }
}
