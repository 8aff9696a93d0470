/*
 * Carries the transactionUrl argument of the payment web view screen between a Bundle or
 * SavedStateHandle and a typed object. fromBundle and fromSavedStateHandle read the key if it is
 * present, reject an explicit null, and otherwise fall back to the same default the constructor
 * uses. toBundle and toSavedStateHandle write the value back under the same key.
 */
package gr.garrorel.payment.presentation.webview

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

/**
 * transactionUrl defaults to "false", the default the graph declares for the argument.
 */
data class PaymentWebViewFragmentArgs(
  val transactionUrl: String = "false"
) : NavArgs {
  fun toBundle(): Bundle {
    val result = Bundle()
    result.putString("transactionUrl", this.transactionUrl)
    return result
  }

  fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    result.set("transactionUrl", this.transactionUrl)
    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): PaymentWebViewFragmentArgs {
      // Sets the class loader before any read, so values are unparcelled with this module's
      // classes.
      bundle.setClassLoader(PaymentWebViewFragmentArgs::class.java.classLoader)
      val __transactionUrl : String?
      if (bundle.containsKey("transactionUrl")) {
        __transactionUrl = bundle.getString("transactionUrl")
        // A key that is present but holds null is an error, unlike a missing key, which gets the
        // default.
        if (__transactionUrl == null) {
          throw IllegalArgumentException("Argument \"transactionUrl\" is marked as non-null but was passed a null value.")
        }
      } else {
        __transactionUrl = "false"
      }
      return PaymentWebViewFragmentArgs(__transactionUrl)
    }

    @JvmStatic
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): PaymentWebViewFragmentArgs {
      val __transactionUrl : String?
      if (savedStateHandle.contains("transactionUrl")) {
        __transactionUrl = savedStateHandle["transactionUrl"]
        if (__transactionUrl == null) {
          throw IllegalArgumentException("Argument \"transactionUrl\" is marked as non-null but was passed a null value")
        }
      } else {
        __transactionUrl = "false"
      }
      return PaymentWebViewFragmentArgs(__transactionUrl)
    }
  }
}
