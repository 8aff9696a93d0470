/*
 * Carries the one required integer argument, cardType, into the shipping details screen, stored
 * under the key "cardType" in a Bundle or a SavedStateHandle. Each to method pairs with a from
 * method, so an instance written with toBundle reads back equal through fromBundle, and the same
 * holds for the handle pair.
 */
package gr.garrorel.payment_card_connection.presentation.shipping

import android.os.Bundle

import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class ShippingDetailsFragmentArgs(
  val cardType: Int
) : NavArgs {
  fun toBundle(): Bundle {
    val result = Bundle()
    result.putInt("cardType", this.cardType)
    return result
  }

  fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    result.set("cardType", this.cardType)
    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): ShippingDetailsFragmentArgs {
      bundle.classLoader = ShippingDetailsFragmentArgs::class.java.classLoader
      val __cardType : Int
      // A missing key fails instead of defaulting, because Bundle.getInt would otherwise quietly
      // return 0.
      if (bundle.containsKey("cardType")) {
        __cardType = bundle.getInt("cardType")
      } else {
        throw IllegalArgumentException("Required argument \"cardType\" is missing and does not have an android:defaultValue")
      }
      return ShippingDetailsFragmentArgs(__cardType)
    }

    @JvmStatic
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): ShippingDetailsFragmentArgs {
      val __cardType : Int?
      if (savedStateHandle.contains("cardType")) {
        __cardType = savedStateHandle["cardType"]
        // The handle can hold an explicit null under the key, which the Int property cannot take,
        // so it is rejected apart from a missing key.
        if (__cardType == null) {
          throw IllegalArgumentException("Argument \"cardType\" of type integer does not support null values")
        }
      } else {
        throw IllegalArgumentException("Required argument \"cardType\" is missing and does not have an android:defaultValue")
      }
      return ShippingDetailsFragmentArgs(__cardType)
    }
  }
}
