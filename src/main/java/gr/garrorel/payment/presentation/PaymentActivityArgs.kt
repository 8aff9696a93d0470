package gr.garrorel.payment.presentation

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

/**
 * The payment activity destination declares no arguments, so the bundle handed to graph_payment's
 * start destination is empty.
 */
class PaymentActivityArgs : NavArgs {
  fun toBundle(): Bundle {
    val result = Bundle()
    return result
  }

  fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): PaymentActivityArgs {
      bundle.setClassLoader(PaymentActivityArgs::class.java.classLoader)
      return PaymentActivityArgs()
    }

    @JvmStatic
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): PaymentActivityArgs {
      return PaymentActivityArgs()
    }
  }
}
