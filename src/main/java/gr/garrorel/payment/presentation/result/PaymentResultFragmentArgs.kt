/*
 * Carries the screen's single boolean navigation argument. It writes the argument to, and reads it
 * from, a `Bundle` or a `SavedStateHandle` under the key "isSuccess", with false as the default.
 */
package gr.garrorel.payment.presentation.result

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class PaymentResultFragmentArgs(
  val isSuccess: Boolean = false
) : NavArgs {
  @Suppress("CAST_NEVER_SUCCEEDS")
  fun toBundle(): Bundle {
    val result = Bundle()
    result.putBoolean("isSuccess", this.isSuccess)
    return result
  }

  @Suppress("CAST_NEVER_SUCCEEDS")
  fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    result.set("isSuccess", this.isSuccess)
    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): PaymentResultFragmentArgs {
      // Sets the class loader on the bundle before any value is read from it.
      bundle.setClassLoader(PaymentResultFragmentArgs::class.java.classLoader)
      val __isSuccess : Boolean
      // A missing key yields false, the same as the constructor default.
      if (bundle.containsKey("isSuccess")) {
        __isSuccess = bundle.getBoolean("isSuccess")
      } else {
        __isSuccess = false
      }
      return PaymentResultFragmentArgs(__isSuccess)
    }

    @JvmStatic
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): PaymentResultFragmentArgs {
      val __isSuccess : Boolean?
      if (savedStateHandle.contains("isSuccess")) {
        __isSuccess = savedStateHandle["isSuccess"]
        // A key that is present but holds null is rejected, while a key that is absent falls back
        // to false.
        if (__isSuccess == null) {
          throw IllegalArgumentException("Argument \"isSuccess\" of type boolean does not support null values")
        }
      } else {
        __isSuccess = false
      }
      return PaymentResultFragmentArgs(__isSuccess)
    }
  }
}
